package app.taldanex;

import unnamed.Static;

public final class Config {
	private static int[] defaults;
	public int first;
	public int second;
	public int third;
	public int fourth;
	public int fifth;
	public int sixth;
	public int spare;
	public boolean enabled;

	static {
		Static.regClass(82);
		initStatics();
	}

	// Fills the static value table that instances read their defaults from.
	public static void initStatics() {
		(defaults = new int[1])[0] = 0;
	}

	public final void configure(int n, int n2, int n3, int n4, int n5, int n6, boolean bl) {
		this.first = n;
		this.second = n2;
		this.third = n3;
		this.fourth = n4;
		this.fifth = n5;
		this.sixth = n6;
		this.enabled = bl;
	}
	public Config() {
		// enabled starts true only if the table's first entry is nonzero; initStatics stores 0, so
		// new instances start disabled.
		this.enabled = defaults[0] != 0;
	}

	public static void clearStatics() {
		// The constructor reads this table, so run initStatics again before creating more
		// instances.
		defaults = null;
	}
}
