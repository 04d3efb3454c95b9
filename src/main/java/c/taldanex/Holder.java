package c.taldanex;

import unnamed.Static;
import taldanex.ScreenGraphics;
import taldanex.StateHolder;

public final class Holder {
    int mode;
    int count;
    int[] table;
    long stamp;
    int offset;
    int length;
    int index;
    float scale;
    boolean ready;
    int[] buffer;
    long total;
    int flags;
    private static int[] defaults;
    int limit;
    int position;
    int capacity;
    int size;

    static {
        Static.regClass(63);
        initStatics();
    }

    public Holder() {
    }

    // The dot table is taldanex.StateHolder.table.
    public static void initStatics() {
        defaults = StateHolder.table;
    }

    // Sets the colour from the last argument, then fills a dot sized by the stored defaults.
    public static void drawDot(ScreenGraphics g, int x, int y, int color) {
        g.setColor(color);
        // Throws unless defaults is set and has at least four entries; only indices 2 and 3 are
        // read here.
        g.fillRect(x, y, defaults[2], defaults[3]);
    }
}
