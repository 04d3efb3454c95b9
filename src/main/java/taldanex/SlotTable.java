package taldanex;

import unnamed.Static;

public final class SlotTable {
	private static int[] slots;

	static {
		Static.regClass(104);
		initStatics();
	}

	public static void initStatics() {
		slots = new int[2];
		slots[0] = -1;
		slots[1] = 0;
	}

	/**
	 * After this, slots stays null until initStatics() runs again.
	 */
	public static void clearStatics() {
		slots = null;
	}
}
