package b.taldanex;

import taldanex.Hero;

import unnamed.Static;

public final class HeroConfig {
    // Values copied into new instances; set up by initStatics()
    private static int[] defaults;

    static {
        Static.regClass(40);
        // Runs before any instance is built, since the field initializers read defaults.
        initStatics();
    }

    public int index;
    /**
     * start and end begin at -999; enabled starts true, ready and visible false.
     */
    public int start = defaults[0];
    public int end = defaults[0];
    public int count;
    public int width;
    public int height;
    public int gap;
    public int offset;
    public boolean ready = defaults[2] != 0;
    public boolean enabled = defaults[1] != 0;
    public boolean visible = defaults[2] != 0;
    public Hero layout;
    public int total;

    // Fills the defaults table with its initial values
    public static void initStatics() {
        (defaults = new int[3])[0] = -999;
        defaults[1] = 1;
        defaults[2] = 0;
    }

    // Releases the defaults table
    public static void clearStatics() {
        // New HeroConfig instances throw NullPointerException after this until initStatics() runs
        // again.
        defaults = null;
    }
}
