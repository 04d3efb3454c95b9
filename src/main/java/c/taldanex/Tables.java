package c.taldanex;

import taldanex.TableEntry;

import unnamed.Static;

public final class Tables {
    static {
        Static.regClass(15);
        initStatics();
    }

    // seed[0] holds the length used for every table below
    private static int[] seed;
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
        seed = null;
        buffer = null;
        index = null;
        mask = null;
        table = null;
        rows = null;
        cells = null;
        nodes = null;
    }

    /**
     * Each table gets seed[0] slots, three here; inner arrays of rows and cells, and the nodes
     * entries, start null.
     */
    public static void initStatics() {
        seed = new int[1];
        seed[0] = 3;
        table = new int[seed[0]];
        buffer = new int[seed[0]];
        mask = new int[seed[0]];
        index = new int[seed[0]];
        cells = new int[seed[0]][];
        rows = new int[seed[0]][];
        nodes = new TableEntry[seed[0]];
    }
}
