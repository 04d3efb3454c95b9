package c.taldanex;

import unnamed.Static;

public final class Span
{
	// Holds the default value for new spans; released by clearStatics()
	private static int[] defaults;
	public int mode;
	public int end;
	public int start;
	public int length;
	public int limit;
	
	static
	{
		Static.regClass(47);
		// Must run before any no-argument Span is built, since that constructor reads defaults[0].
		initStatics();
	}
	
	public static void initStatics()
	{
		defaults = new int[1];
		defaults[0] = 0;
	}

	public static void clearStatics(){ defaults = null; }
	
	/**
	 * After clearStatics() this throws NullPointerException until initStatics() runs again.
	 */
	public Span()
	{
		this.start = defaults[0];
		this.end = defaults[0];
	}
	
	public Span(int start, int end)
	{
		this.start = start;
		this.end = end;
	}
}
