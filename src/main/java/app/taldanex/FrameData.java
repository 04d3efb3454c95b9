/*
 * Draws one sprite through HeroSprites.draw, taking every constant from a static nine-entry table
 * that the static initializer fills. Two parallel field groups exist: setData and update use size,
 * data, offset, step, level and timer, while init and apply use count, cells, origin, limit, phase
 * and right. The constructor seeds both groups with the same table values.
 */
package app.taldanex;

import unnamed.Static;
import main.FrameProcessor;
import taldanex.HeroInit;
import taldanex.HeroOffsets;
import taldanex.HeroSprites;

public final class FrameData
{
    int[] data;
    public int phase;
    public short mode;
    public int speed;
    int gap;
    /**
     * The class reads its constants from this table by index: 0→-1, 1→0, 2→4, 3→1, 4→2, 5→3, 6→60,
     * 7→10, 8→5.
     */
    private static int[] table;
    public int offset;
    public int size;
    public int step;
    public int lives;
    public int health;
    public int level;
    public int result;
    public int length;
    public int frame;
    public int timer;
    public int score;
    // The marker's fields under the names init and apply use.
    public int count;
    public short scale;
    public int left;
    public int top;
    public int right;
    public int bottom;
    public int stride;
    public int mask;
    public int limit;
    public int origin;
    int state;
    int[] cells;
    public int extra;
    
    public final void setData(final int size, final int[] data, final int offset, final int step) {
        // A size of zero or less leaves every field as it was, so a rejected call keeps the
        // previous buffer.
        if (size <= 0) {
            return;
        }
        this.size = size;
        this.data = data;
        this.offset = offset;
        this.step = step;
    }
    
    public static void initStatics() {
        FrameData.table = new int[9];
        FrameData.table[0] = -1;
        FrameData.table[1] = 0;
        FrameData.table[2] = 4;
        FrameData.table[3] = 1;
        FrameData.table[4] = 2;
        FrameData.table[5] = 3;
        FrameData.table[6] = 60;
        FrameData.table[7] = 10;
        FrameData.table[8] = 5;
    }
    
    public final void update() {
        // the vertical position bobs by one unit depending on the global tick
        HeroSprites.draw(FrameData.table[6], this.level, this.timer + FrameData.table[5] + (FrameProcessor.tick % FrameData.table[7] > FrameData.table[8] ? FrameData.table[3] : FrameData.table[1]), FrameData.table[3]);
    }
    
    public final void init(int newCount, int[] newCells, int newOrigin, int newLimit) {
        // As in setData, a non-positive count is ignored entirely.
        if (newCount <= 0)
            return;
        count = newCount;
        cells = newCells;
        origin = newOrigin;
        limit = newLimit;
    }
    
    public final void apply() {
        // vertical position bobs by one pixel every half of a 10-tick cycle
        HeroSprites.draw(table[6], phase, right + table[5] + (FrameProcessor.tick % table[7] > table[8] ? table[3] : table[1]), table[3]);
    }
    
    /**
     * Constructing or calling apply reads table, so initStatics must run again after this.
     */
    public static void clearStatics() {
        // After this, constructing a FrameData or calling update throws NullPointerException until
        // initStatics runs again.
        FrameData.table = null;
    }
    
    public FrameData() {
        new HeroInit();
        // Size starts at -1, a value setData would reject, and data becomes {0, 1, 2, 1}.
        this.size = FrameData.table[0];
        this.offset = FrameData.table[1];
        this.step = FrameData.table[1];
        this.data = new int[FrameData.table[2]];
        this.data[FrameData.table[3]] = FrameData.table[3];
        this.data[FrameData.table[4]] = FrameData.table[4];
        this.data[FrameData.table[5]] = FrameData.table[3];
        this.result = HeroOffsets.lookup(FrameData.table[1], FrameData.table[5]);
        // Same seeding for the second group: count -1, origin and limit 0, cells {0, 1, 2, 1}, and
        // mask from the same lookup(0, 3) as result.
        count = table[0];
        origin = table[1];
        limit = table[1];
        cells = new int[table[2]];
        cells[table[3]] = table[3];
        cells[table[4]] = table[4];
        cells[table[5]] = table[3];
        mask = HeroOffsets.lookup(table[1], table[5]);
    }
    
    static {
        // initStatics runs here so table is filled before any constructor reads it.
        Static.regClass(60);
        initStatics();
    }
}
