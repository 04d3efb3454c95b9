/*
 * Holds one hero's mutable display and sizing fields. The constructor copies count and index from
 * defaults[0] (0) and height from defaults[1] (50). initStatics() fills defaults from the static
 * initializer, and clearStatics() drops the array.
 */
package b.taldanex;

import unnamed.Static;

public final class HeroData {

    public String summary;
    public int offset;
    public int index;
    public int count;
    public int height;
    public int limit;
    public int level;
    public String label = "";
    public int width;
    public String title = "";

    // Initial values copied into each new instance.
    static private int[] defaults;

    static {
        Static.regClass(108);
        initStatics();
    }

    public String name;

    /**
     * Reads defaults, so constructing after clearStatics() without initStatics() throws
     * NullPointerException.
     */
    public HeroData() {
        count = defaults[0];
        height = defaults[1];
        index = defaults[0];
    }

    static public void initStatics() {
        // Allocates a fresh array, so calling this again after clearStatics() makes construction
        // work again.
        defaults = new int[2];
        defaults[0] = 0;
        defaults[1] = 50;
    }

    static public void clearStatics() {
        defaults = null;
    }
}
