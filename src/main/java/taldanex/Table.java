package taldanex;

import unnamed.Static;

public final class Table {

    public int mode;
    public byte tag;
    public String label;
    public int score;
    public String title;
    public String[] names;
    public int total;
    public int count;
    public Item[] items;

    // Lookup table for the mode checks: the compared values and the true/false results.
    private static int[] codes;
    public static void initStatics() { codes = new int[] {2, 1, 0, 3, 4}; }
    /**
     * Until initStatics runs again, every check throws NullPointerException.
     */
    public static void clearStatics() { codes =  null; }
    /**
     * True only when mode is 2: codes[0] is 2, codes[1] is 1 (true), codes[2] is 0 (false).
     */
    public final boolean isMode2() { return mode == codes[0] ? codes[1] != 0 : codes[2] != 0; }
    public final boolean isMode3() { return mode == codes[3] ? codes[1] != 0 : codes[2] != 0; }
    public final boolean isMode4() { return mode == codes[4] ? codes[1] != 0 : codes[2] != 0; }

    static {
        Static.regClass(113);
        initStatics();
    }
}
