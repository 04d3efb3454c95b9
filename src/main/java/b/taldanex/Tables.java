/*
 * Holds shared static tables, each sized from sizes[0] (3), allocated when the class loads right
 * after Static.regClass(15). clearStatics nulls every table, and initStatics reallocates them
 * empty.
 */
package b.taldanex;

import taldanex.TableEntry;

import unnamed.Static;

public final class Tables {
    public static int[] index, limits, steps, data;
    public static int[][] dataRows, indexRows;
    public static TableEntry[] blocks;
    
    /**
     * Only sizes[0] is read, and it sets the length of every table.
     */
    private static int[] sizes;
    
    static {
        Static.regClass(15);
        initStatics();
    }
    
    /**
     * Rebuilds sizes as well, so calling this after clearStatics restores every table.
     */
    public static void initStatics() {
        (sizes = new int[1])[0] = 3;
        index = new int[sizes[0]];
        limits = new int[sizes[0]];
        steps = new int[sizes[0]];
        data = new int[sizes[0]];
        indexRows = new int[sizes[0]][];
        dataRows = new int[sizes[0]][];
        blocks = new TableEntry[sizes[0]];
    }
    
    /**
     * After this, indexing any table throws NullPointerException until initStatics runs again.
     */
    public static void clearStatics() {
        data = null;
        dataRows = null;
        sizes = null;
        blocks = null;
        index = null;
        limits = null;
        indexRows = null;
        steps = null;
    }    
}
