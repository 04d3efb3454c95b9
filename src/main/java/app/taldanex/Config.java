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

	public final void configure(int first, int second, int third, int fourth, int fifth, int sixth, boolean enabled) {
		this.first = first;
		this.second = second;
		this.third = third;
		this.fourth = fourth;
		this.fifth = fifth;
		this.sixth = sixth;
		this.enabled = enabled;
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
