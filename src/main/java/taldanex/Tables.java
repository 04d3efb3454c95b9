/*
 * Holds shared static tables as seven parallel arrays with one common length. The static
 * initializer calls Static.regClass and then initStatics, so the arrays exist once the class
 * loads; clearStatics nulls them all.
 */
package taldanex;

import unnamed.Static;

public final  class Tables {
	public static TableEntry[] entries;
	public static int[] levels;
	public static int[] codes;
	public static int[] offsets;
	public static int[] limit;
	public static int[][] limitRows;
	public static int[][] levelRows;
	private static int[] sizes;

	public static void initStatics() {
		// Every array below takes its length, three, from sizes[0]; the two-dimensional arrays
		// leave their rows null.
		sizes = new int[1];
		sizes[0] = 3;
		levels = new int[sizes[0]];
		codes = new int[sizes[0]];
		offsets = new int[sizes[0]];
		limit = new int[sizes[0]];
		limitRows = new int[sizes[0]][];
		levelRows = new int[sizes[0]][];
		entries = new TableEntry[sizes[0]];
	}

	/**
	 * Leaves every field null, so any use before initStatics runs again throws
	 * NullPointerException.
	 */
	public static void clearStatics() {
		limit = null;
		limitRows = null;
		sizes = null;
		entries = null;
		levels = null;
		offsets = null;
		levelRows = null;
		codes = null;
	}

	static {
		Static.regClass(15);
		initStatics();
	}
}
