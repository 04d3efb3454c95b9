package taldanex;

import unnamed.Static;

public final class Node extends BaseNode implements Visitable {

    private int mode;
    private Handler handler;
    private String title;
    private int width;
    private int height;
    private int depth;
    /**
     * Static, so every Node shares this one array.
     */
    private static int[] codes;
    private String[] names;
    public Cell[] cells;
    /**
     * Static, so one reference serves the whole class.
     */
    private static Node instance;
    private int offsetX;
    private int offsetY;

    static {
        // Register this class, then run the static initialisation kept in cinitclone().
        Static.regClass(88);
        cinitclone();
    }
}
