/*
 * Builds entries that keep a set of per-frame numbers and strings, stamped with
 * FrameProcessor.clock when created. The constructor fills unset fields from a shared static
 * table, which the static block fills through initStatics and clearStatics releases, so
 * initStatics must have run before any construction.
 */
package taldanex;

import main.FrameProcessor;

import unnamed.Static;

public final class FrameEntry {
    /**
     * Slot 0 gives the default count and base, slot 1 gives offset and height, slot 2 gives depth,
     * and slot 3 gives limit.
     */
    private static int[] table;
    public int index;
    public int size;
    public int depth;
    public String label;
    public int offset;
    public int height;
    public String name;
    public short level;
    public int count;
    /**
     * Every new instance reads the shared table here, so it must be filled first; after clearStatics()
     * any construction throws NullPointerException.
     */
    public int base = table[0];
    public int width;
    public int limit;
    public long stamp;
    public short mode;    

    static {
        Static.regClass(7);
        initStatics();
    }
    
    public static void initStatics() {
        table = new int[4];
        table[0] = 1;
        // Evaluates to 0, since a value ANDed with its own complement clears every bit.
        table[1] = 0x1E & (0x1E ^ -1);
        table[2] = 4;
        table[3] = 6;
    }    
    
    public final void setSizes(int index, int size, int width) {
        this.index = index;
        this.size = size;
        this.width = width;
    }

    public FrameEntry( final int index, final short level, final String name, final String label, int count, short mode) {
        new LimitedVector(StringCodec.decode("1E100D2E5E525E100B1D07025E404345071B09"));
        this.index  = index;
        this.level = level;
        this.name = name;
        this.label = label;
        this.mode = mode;
        stamp = FrameProcessor.clock;
        this.count = count;
        // A count of zero or below, such as -3, is replaced by table[0], which is 1.
        if(this.count<=0)
            this.count = table[0];        
        this.offset = table[1];
        this.height = table[1];
        this.depth = table[2];
        this.limit = table[3];
    }
    
    /**
     * Calling initStatics again refills the table so construction can resume.
     */
    public static void clearStatics() {
        table = null;
    }
    
}
