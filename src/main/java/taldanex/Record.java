/*
 * Public record fields; base is copied from a shared static default when each instance is created.
 */
package taldanex;

import unnamed.Static;

public final class Record{
	public int id;
	public short code;
	private static int[] defaults;
	public String title;
	public int score;
	public short rank;
	// defaults to -1, set up in initStatics
	public int base = defaults [ 0 ];
	public int weight;
	public String alias;
	public String note;

	static{ Static.regClass(101); initStatics(); }

	public static void initStatics(){ (defaults = new int[ 1 ])[ 0 ] = -1; }
	/**
	 * New Records then need initStatics first, as base reads defaults.
	 */
	public static void clearStatics(){ defaults = null; }
}
