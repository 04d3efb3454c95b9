package app.taldanex;

import unnamed.Static;
import main.FrameProcessor;
import taldanex.ScreenGraphics;
import taldanex.StateHolder;

public final class ConstantTable {
    int origin;
    int seed;
    int[] slots;
    long startTime;
    int bound;
    int offset;
    int index;
    float scale;
    boolean enabled;
    int[] weights;
    long timeoutMillis;
    int cursor;
    private static int[] sharedTable;
    int limit;
    int step;
    int length;
    int count;

    static {
        Static.regClass(63);
        initStatics();
    }

    public ConstantTable() {}

    // The dot table is taldanex.StateHolder's.
    public static void initStatics() {
        sharedTable = StateHolder.table;
    }

    // Stores the seed, step, offset, bound and limit, sets up the slot and weight arrays and
    // fills every slot from the origin onwards.
    public ConstantTable(int seed, int step, int offset, int bound, int limit) {
        this.origin = sharedTable[0];
        this.limit = sharedTable[1];
        this.startTime = 0L;
        this.timeoutMillis = 150L;
        this.enabled = sharedTable[2] != 0;
        this.slots = new int[sharedTable[3]];
        this.weights = new int[sharedTable[3]];
        this.step = step;
        this.seed = seed;
        this.scale = 1.0F;
        this.offset = offset;
        this.bound = bound;
        this.index = FrameProcessor.screenWidth;
        this.cursor = FrameProcessor.screenHeight;
        this.startTime = System.currentTimeMillis();

        // Slots below sharedTable[0] keep Java's default 0; every later slot starts at seed, with
        // weight step.
        for(int i = sharedTable[0]; i < sharedTable[3]; ++i) {
            this.slots[i] = seed;
            this.weights[i] = step;
        }

        // Replaces the sharedTable[1] stored above, so the limit argument is the value kept.
        this.limit = limit;
    }

    // Hands the value to the target first, then the location and size with entries 2 and 3 of the shared table.
    public static void fillTable(ScreenGraphics target, int location, int size, int value) {
        target.setColor(value);
        // Needs sharedTable with at least four entries; a null or shorter table throws here, after
        // the longs have already been filled.
        target.fillRect(location, size, sharedTable[2], sharedTable[3]);
    }
}
