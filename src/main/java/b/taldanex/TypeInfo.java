package b.taldanex;

import taldanex.Texts;

import unnamed.Static;

public final class TypeInfo {
	private static int[] codes;

	public short id, kindCode, altCode;
	public String key, label, tag;
	public int weight;
	public short base;
	public byte flag;
	public int score, count, depth, size;

	public TypeInfo() {
		// Throws NullPointerException after clearStatics() until initStatics() runs again.
		this.base = (short) TypeInfo.codes[0];
	}

	public static String nameOf(final int code) {
		// Zero is checked before the table is read, so it still resolves after clearStatics(); unmatched
		// codes return an empty string.
		if (code == 0) {
			return Texts.HUNGER;
		}
		if (code == TypeInfo.codes[1]) {
			return Texts.BLOBBER;
		}
		if (code == TypeInfo.codes[2]) {
			return Texts.HERO;
		}
		return "";
	}

	static {
		Static.regClass(26);
		initStatics();
	}

	public static void initStatics() {
		TypeInfo.codes = new int[3];
		TypeInfo.codes[0] = -1;
		TypeInfo.codes[1] = 1;
		TypeInfo.codes[2] = 2;
	}

	public static void clearStatics() {
		TypeInfo.codes = null;
	}
}
