/*
 * Holds public drawing parameters, and its constructor and render both read constants from a
 * static int table, so initStatics must fill it first (the static block does this).
 */
package taldanex;

import main.FrameProcessor;

import unnamed.Static;

public final class HeroTable {
	public int count;
	public int base;
	public short mode;
	private static int[] table;
	public int width;
	public int height;
	public int depth;
	public int stepX;
	public int stepY;
	public int pitch;
	public int phase;
	public int offset;
	public int stride;
	public int limit;
	int index;
	int data[];
	public int cursor;

	static {
		Static.regClass(60);
		initStatics();
	}

	/**
	 * Leaves all four fields unchanged when base is zero or negative.
	 */
	public final void configure(int base, int[] data, int limit, int stride) {
		if (base <= 0) {
			return;
		}
		this.base = base;
		this.data = data;
		this.limit = limit;
		this.stride = stride;
	}

	public static void initStatics() {
		table = new int[] { -1, 0,

				4, 1, 2, 3,

				60, 10, 5, };
	}

	/**
	 * With the table as filled, base is -1, limit and stride are 0, data is {0,1,2,1}, and offset
	 * is looked up with 0 and 3.
	 */
	public HeroTable() {
		new HeroInit();
		base = table[0];
		this.limit = table[1];
		stride = table[1];
		data = new int[table[2]];
		data[table[3]] = table[3];
		data[table[4]] = table[4];
		data[table[5]] = table[3];
		offset = HeroOffsets.lookup(table[1], table[5]);
	}

	/**
	 * The vertical argument is depth plus 3, plus 1 more on ticks where tick mod 10 is 6 to 9.
	 */
	public final void render() {
		// Shifts the sprite by one row for part of every frame cycle
		HeroSprites.draw(table[6], pitch, depth + table[5] + ((FrameProcessor.tick % table[7] > table[8])
				? table[3] : table[1]), table[3]);
	}

	/**
	 * Constructing or rendering then throws NullPointerException until initStatics runs again.
	 */
	public static void clearStatics() {
		table = null;
	}
}
