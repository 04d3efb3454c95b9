package c.taldanex;

import taldanex.TableEntry;

import unnamed.Static;

public final class Tables {
    static {
        Static.regClass(15);
        initStatics();
    }

    // sizes[0] holds the length used for every table below
    private static int[] sizes;
    public static int[] buffer;
    public static int[] index;
    public static int[] mask;
    public static int[] table;
    public static int[][] rows;
    public static int[][] cells;
    public static TableEntry[] nodes;

    /**
     * Every field stays null afterwards until initStatics runs again.
     */
    public static void clearStatics() {
        sizes = null;
        buffer = null;
        index = null;
        mask = null;
        table = null;
        rows = null;
        cells = null;
        nodes = null;
    }

    /**
     * Each table gets sizes[0] slots, three here; inner arrays of rows and cells, and the nodes
     * entries, start null.
     */
    public static void initStatics() {
        sizes = new int[1];
        sizes[0] = 3;
        table = new int[sizes[0]];
        buffer = new int[sizes[0]];
        mask = new int[sizes[0]];
        index = new int[sizes[0]];
        cells = new int[sizes[0]][];
        rows = new int[sizes[0]][];
        nodes = new TableEntry[sizes[0]];
    }
}
