/*
 * Holds one hero's stats in public fields; the static block registers the class and fills a shared
 * defaults table, which each constructor reads to seed hp, mana and speed.
 */
package taldanex;

import unnamed.Static;

public final class HeroData {
	public String name = "";
	public String motto;
	public String tag = "";
	public String description;
	public int rank;
	public int hp;
	public int mana;
	public int speed;
	public int attack;
	public int exp;
	public int gold;
	private static int[] defaults;

	static {
		Static.regClass(108);
		initStatics();
	}

	public static void initStatics() {
		defaults = new int[2];
		// 3 & ~3 is 0, so new heroes start with hp and mana at 0 and speed at 50.
		defaults[0] = 3 & ~3;
		defaults[1] = 50;
	}

	public static void clearStatics() {
		defaults = null;
	}

	/**
	 * Requires initStatics() after any clearStatics(), since defaults is read here.
	 */
	public HeroData() {
		mana = defaults[0];
		speed = defaults[1];
		hp = defaults[0];
	}
}
