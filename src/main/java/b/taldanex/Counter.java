package b.taldanex;

import unnamed.Static;

public final class Counter {
    public int id;
    public int min;
    public int max;
    public int total;
    public int limit;
    private static int[] counters;

    static {
        Static.regClass(47);
        initStatics();
    }

    public static void initStatics() {
        counters = new int[1];
        counters[0] = 0;
    }

    /**
     * Both bounds copy counters[0], which initStatics sets to 0.
     */
    public Counter() {
        min = counters[0];
        max = counters[0];
    }

    public Counter(int min, int max) {
        this.min = min;
        this.max = max;
    }

    /**
     * After this, the no-argument constructor throws NullPointerException until initStatics runs
     * again.
     */
    public static void clearStatics() {
        counters = null;
    }
}
