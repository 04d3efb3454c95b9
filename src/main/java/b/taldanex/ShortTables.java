/*
 * Mutable holder of short arrays, grids, a count and two short values.
 */
package b.taldanex;

public final class ShortTables {
    public short[][] blocks;
    public int count;
    public short[][] grid;
    public short code;
    public short bank;
    public short[] row;
    public short[] lookup;
    public short[] extra;
    public short[] bankRow;
}
