package taldanex;

import unnamed.Static;

public final class KeyTable
{
	private static int[] indexes;
	
	public String firstText;
	public String secondText;
	public String thirdText;
	
	public short id;
	public short secondShort;
	public short thirdShort;
	/**
	 * Reads indexes, so construct only after static setup and before clearStatics(); new instances start
	 * at -1.
	 */
	public short fourthShort = (short) indexes[0];
	
	public byte flag;
	
	public int firstNumber;
	public int secondNumber;
	public int thirdNumber;
	public int fourthNumber;
	public int fifthNumber;
	
	static {
		Static.regClass(26);
		initStatics();
	}
	
	public static void initStatics()
	{
		(indexes = new int[3])[0] = -1;
		indexes[1] = 1;
		indexes[2] = 2;
	}
	
	public static String describe(int type)
	{
		if (type == 0) return Texts.HUNGER;
		// Type 0 needs no table; other types throw after clearStatics().
		if (type == indexes[1]) return Texts.BLOBBER;
		if (type == indexes[2]) return Texts.HERO;
		return "";
	}
	
	public static void clearStatics() {
		indexes = null;
	}
}
