/*
 * Holds widget layout and text fields, whose constructor defaults come from a static two-entry
 * sizes array that initStatics() fills when the class loads.
 */
package c.taldanex;

import unnamed.Static;

public final class Widget {

    private static int[] sizes;
    static { Static.regClass(108); initStatics(); }
    public static void initStatics() {
        sizes = new int[2];

        // 3 & ~3 evaluates to 0, so padding and width start at 0.
        sizes[0] = 3 & ~3;
        sizes[1] = 50;
}
    public static void clearStatics() { sizes = null; }

    /**
     * Reads sizes, so it throws NullPointerException after clearStatics() unless initStatics() runs
     * first.
     */
    public Widget() {
        padding = sizes[0];
        margin = sizes[1];
        width = sizes[0];
    }

    public String note;

    public String caption;

    /**
     * title and tag default to empty strings, while note and caption stay null.
     */
    public String title = "";

    public String tag = "";

    public int width;

    public int height;

    public int margin;

    public int padding;

    public int depth;

    public int gap;

    public int radius;
}
