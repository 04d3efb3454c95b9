package b.taldanex;

import unnamed.Static;

public final class Counter {
    public int id;
    public int min;
    public int max;
    public int total;
    public int limit;
    private static int[] defaults;

    static {
        Static.regClass(47);
        initStatics();
    }

    public static void initStatics() {
        defaults = new int[1];
        defaults[0] = 0;
    }

    /**
     * Both bounds copy defaults[0], which initStatics sets to 0.
     */
    public Counter() {
        min = defaults[0];
        max = defaults[0];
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
        defaults = null;
    }
}
