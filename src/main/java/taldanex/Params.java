package taldanex;

import unnamed.Static;

public final class Params {
    private static int[] defaults;
    public int first;
    public int second;
    public int third;
    public int fourth;
    public int fifth;
    public int sixth;
    public int extra;
    public boolean flag;

    public Params() {
        // Throws if clearStatics() has run; initStatics() stores 0, so flag starts false.
        this.flag = Params.defaults[0] != 0;
    }

    /**
     * Leaves extra untouched; only the six ints and flag are overwritten.
     */
    public final void setAll(final int first, final int second, final int third, final int fourth, final int fifth, final int sixth, final boolean flag) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.flag = flag;
    }

    public static void initStatics() {
        (Params.defaults = new int[1])[0] = 0;
    }

    public static void clearStatics() {
        Params.defaults = null;
    }

    static {
        Static.regClass(82);
        initStatics();
    }
}
