package c.taldanex;

import unnamed.Static;

public final class Sample {
    public int id;
    public String title;
    public String description;
    public String label;
    public short size;
    public int count;
    public short limit;
    /**
     * Copied from indexes[0] at construction, so -1 by default; after clearStatics, construction throws
     * NullPointerException.
     */
    public int base = indexes[0];
    public int total;
    private static int[] indexes;

    static {
        Static.regClass(101);
        initIndexes();
    }

    public static void initIndexes() {
        indexes = new int[1];
        indexes[0] = -1;
    }

    public static void clearStatics() {
        indexes = null;
    }
}
