package c.taldanex;

import unnamed.Static;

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
        cinitclone();
    }

    public Holder() {
    }

    // Sets the target's mode from the last argument, then places it using the stored defaults.
    public static void store(Surface target, int left, int top, int right) {
        target.setMode(right);
        // Throws unless defaults is set and has at least four entries; only indices 2 and 3 are
        // read here.
        target.place(left, top, defaults[2], defaults[3]);
    }
}
