/*
 * Plain record of public fields. Only base starts with a non-zero value, which it reads from a
 * static defaults array filled when the class loads.
 */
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
     * Copied from defaults[0] at construction, so -1 by default; after clearStatics, construction throws
     * NullPointerException.
     */
    public int base = defaults[0];
    public int total;
    private static int[] defaults;

    static {
        Static.regClass(101);
        // The static initializer runs before any constructor, so defaults is already filled when
        // the base field initializer reads it.
        initDefaults();
    }

    /**
     * Builds a new one-element array instead of editing the old one, so calling it after
     * clearStatics restores the -1 default for new instances.
     */
    public static void initDefaults() {
        defaults = new int[1];
        defaults[0] = -1;
    }

    public static void clearStatics() {
        defaults = null;
    }
}
