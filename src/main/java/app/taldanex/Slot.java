/*
 * Keeps a static list of Slot records and finds them by level with linear scans that start at
 * state[0], which is zero. The static block runs initStatics before any method is used. After
 * clearStatics nulls the fields, register, find and isEnabled fail until initStatics runs again.
 */
package app.taldanex;

import taldanex.LimitedVector;
import taldanex.Loader;
import taldanex.StringCodec;
import taldanex.SyncTable;

import unnamed.Static;

public final class Slot {
	public int code;
	public static SyncTable codec;
	public String label;
	public int level;
	public short[] table;
	public int offset;
	// [0] holds 0, [1] holds 1
	private static int[] state;
	public static LimitedVector entries;

	static {
		Static.regClass(65);
		initStatics();
	}

	public static void register(final Slot slot) {
		// The level is narrowed to a byte, so a level of 200 reaches the loader as -56.
		Loader.getInstance().init((byte) slot.level);
		entries.addElement(slot);
	}
	public static Slot find(final short level) {
		for (int i = state[0]; i < entries.size(); ++i) {
			final Slot slot;
			if ((slot = (Slot)entries.elementAt(i)).level == level) return slot;
		}
		return null;
	}
	public static void initStatics() {
		state = new int[0x2];
		// evaluates to 0
		state[0] = 0x11 & (0x11 ^ -1);
		state[1] = 1;
entries = new LimitedVector(StringCodec.decode("1E3602065E7D5C510F10"));
StringCodec.decode("00550703105D5C510F101D");
codec = new SyncTable();}
	public static boolean isEnabled(final int level) {
		// Any match returns state[1] != 0, which is true; if the scan finds no match, the result
		// is state[0] != 0, which is false.
		for (int i = state[0]; i < entries.size(); ++i) if (((Slot)entries.elementAt(i)).level == level) return state[1] != 0;
		return state[0] != 0;
	}
	public static void clearStatics() {
		state = null;
		codec = null;
		entries = null;
	}
}
