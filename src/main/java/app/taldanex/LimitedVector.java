package app.taldanex;

import taldanex.StringCodec;

import unnamed.Static;

import java.util.Vector;

public class LimitedVector extends Vector {
	private String label;
	private static int[] limit;

	static {
		Static.regClass(84);
		initStatics();
	}

	public synchronized boolean removeElement(Object object) {
		return super.removeElement(object);
	}

	// Logs a warning with the label and current size once the vector grows past the limit.
	public synchronized void addElement(Object object) {
		// The check runs before the add. With a limit of 1000, the first warning comes on the
		// 1002nd element, and the element is always added anyway.
		if (size() > limit[0]) {
			System.out.println(new StringBuffer(StringCodec.decode("1409121B4C484D4C1409121B4C484D4C1409121B4C484D4C1409121B4C484D4C1409121B4C484D4C1409121B")).append(this.label).append(StringCodec.decode("481B1B0A0D14")).append(size()).toString());
		}
		super.addElement(object);
	}

	public synchronized void removeElementAt(int index) {
		super.removeElementAt(index);
	}

	public synchronized void insertElementAt(Object object, int index) {
		// The same pre-insert check as addElement: it warns but never refuses the insert.
		if (size() > limit[0]) {
			System.out.println(new StringBuffer(StringCodec.decode("1409121B4C484D4C1409121B4C484D4C1409121B4C484D4C1409121B4C484D4C1409121B4C484D4C1409121B")).append(this.label).append(StringCodec.decode("481B1B0A0D14")).append(size()).toString());
		}
		super.insertElementAt(object, index);
	}

	public LimitedVector(String label) {
		this.label = label;
	}

	private LimitedVector() {
	}

	// Fills the static table holding the size limit.
	public static void initStatics() {
		(limit = new int[1])[0] = 1000;
	}

	public synchronized void removeAllElements() {
		super.removeAllElements();
	}

	public static void clearStatics() {
		// addElement and insertElementAt read the limit, so they fail until initStatics runs again.
		limit = null;
	}

}
