/*
 * Holds a record of short, int, text and byte fields beside a static three-entry code table, which
 * initStatics fills and clearStatics drops; the table gives shortFour its default and the codes
 * getLabel matches.
 */
package c.taldanex;

import taldanex.Texts;

import unnamed.Static;

public final class ConstantTable{
	public short shortOne;
	public short shortTwo;
	public String textOne;
	public int intOne;
	public int intTwo;
	public int intThree;
	public int intFour;
	public String textTwo;
	public short shortThree;
	public int intFive;
	private static int[] stateCodes;
	/**
	 * Read at construction, so initStatics() must run first; starts at -1, and construction fails
	 * after clearStatics().
	 */
	public short shortFour = (short)ConstantTable.stateCodes[0];
	public String textThree;
	public byte flagByte;
	
	static{
		Static.regClass(26);
		ConstantTable.initStatics();
	}
	
	public static void initStatics(){
		ConstantTable.stateCodes = new int[3];
		ConstantTable.stateCodes[0] = -1;
		ConstantTable.stateCodes[1] = 1;
		ConstantTable.stateCodes[2] = 2;
	}
	
	/**
	 * Zero is tested before the table, so getLabel(0) still works after clearStatics while other
	 * codes then throw NullPointerException; getLabel(2) gives Texts.HERO, unmatched codes an
	 * empty string.
	 */
	public static String getLabel(final int code){
		if(code == 0) return Texts.HUNGER;
		if(code == ConstantTable.stateCodes[1]) return Texts.BLOBBER;
		if(code == ConstantTable.stateCodes[2]) return Texts.HERO;
		return "";
	}
	
	public static void clearStatics(){
		ConstantTable.stateCodes = null;
	}
}
