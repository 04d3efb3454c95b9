package c.taldanex;

import taldanex.StringCodec;

import unnamed.Static;

public final class Decimal
{
	public String label;

	public int index, thousandths, total, limit, offset;

	public long value, amount;

	public short kind, step, scale;

	public boolean enabled;

	private static int parts[];

	static
	{
		Static.regClass(28);
		initStatics();
	}

	public Entry nested;


	public Decimal()
	{
		// Always false while parts[0] stays 0. Constructing after clearStatics() throws, because parts
		// is then null.
		enabled = parts[0] != 0;
	}

	// Formats thousandths as a decimal value, e.g. 2000 -> "2"
    public final String format()
	{
		if(thousandths % parts[1] == 0)
			return String.valueOf(thousandths / parts[1]);

		final int remainder = thousandths % parts[1];

		// For example, 2500 thousandths leave remainder 500, giving "2", the separator text, then 5; 2050 keeps
		// its leading zero, giving 05.
		return new StringBuffer().append(thousandths / parts[1]).append(StringCodec.decode("46")).append(remainder < parts[2] ? "0" : "").append(remainder % parts[2] != 0 ? remainder / parts[3] : remainder / parts[2]).toString();
	}

	public static void initStatics()
	{
		parts = new int[4];
		parts[0] = 0;
		parts[1] = 1000;
		parts[2] = 100;
		parts[3] = 10;
	}

	public static void clearStatics()
	{
		// format() and the constructor fail after this until initStatics() runs again.
		parts = null;
	}
}
