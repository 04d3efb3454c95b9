package c.taldanex;

import unnamed.Static;

public final class Span
{
	// Holds the default value for new spans; released by clearStatics()
	private static int[] backup;
	public int mode;
	public int end;
	public int start;
	public int length;
	public int limit;
	
	static
	{
		Static.regClass(47);
		// Must run before any no-argument Span is built, since that constructor reads backup[0].
		initStatics();
	}
	
	public static void initStatics()
	{
		backup = new int[1];
		backup[0] = 0;
	}

	public static void clearStatics(){ backup = null; }
	
	/**
	 * After clearStatics() this throws NullPointerException until initStatics() runs again.
	 */
	public Span()
	{
		this.start = backup[0];
		this.end = backup[0];
	}
	
	public Span(int start, int end)
	{
		this.start = start;
		this.end = end;
	}
}
