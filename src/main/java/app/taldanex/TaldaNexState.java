package app.taldanex;

import unnamed.Static;
import app.main.BitGrid;

public final class TaldaNexState {
    public int offset;
    public int count;
    public short scale;
    private static int[] table;
    public int left;
    public int top;
    public int right;
    public int bottom;
    public int stride;
    public int phase;
    public int step;
    public int mask;
    public int limit;
    public int origin;
    int state;
    int[] cells;
    public int extra;
    
    static {
        Static.regClass(60);
        cinitclone();
    }
    
    public static void cinitclone() {
        table = new int[9];
        table[0] = -1;
        // x & ~x is always zero, so table[1] holds 0.
        table[1] = 0x22 & (0x22 ^ -1);
        table[2] = 4;
        table[3] = 1;
        table[4] = 2;
        table[5] = 3;
        table[6] = 60;
        table[7] = 10;
        table[8] = 5;
    }
    
    public final void init(int newCount, int[] newCells, int newOrigin, int newLimit) {
        // A count of zero or less is ignored entirely, so cells, origin and limit keep their old
        // values.
        if (newCount <= 0)
            return;
        count = newCount;
        cells = newCells;
        origin = newOrigin;
        limit = newLimit;
    }
    
    public final void apply() {
        // vertical position bobs by one pixel every half of a 10-tick cycle
        SpriteDrawer.draw(table[6], phase, right + table[5] + (BitGrid.ticks % table[7] > table[8] ? table[3] : table[1]), table[3]);
    }
    
    /**
     * Constructing or calling apply reads table, so cinitclone must run again after this.
     */
    public static void clears() {
        table = null;
    }
    
    public TaldaNexState() {
        new Initializer();
        count = table[0];
        origin = table[1];
        limit = table[1];
        // Gives cells {0, 1, 2, 1}, with index 0 left at its default.
        int[] values = new int[table[2]];
        values[table[3]] = table[3];
        values[table[4]] = table[4];
        values[table[5]] = table[3];
        cells = values;
        mask = RandomSource.range(table[1], table[5]);
    }
}
