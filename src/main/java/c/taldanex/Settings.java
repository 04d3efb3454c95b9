package c.taldanex;

import taldanex.PanelOwner;

import unnamed.Static;

public final class Settings {
    private static int[] LIMITS;

    public int maxCount;
    public String label;
    public int minCount;

    public boolean enabled;
    public PanelOwner handler;
    public int size;
    public long timeout;
    public long deadline;
    public boolean active;

    /**
     * Leaves all fields at defaults and never touches LIMITS.
     */
    public Settings() {}

    /**
     * Reads LIMITS, so it throws NullPointerException after clearStatics() until initStatics() runs
     * again.
     */
    public Settings(String label) {
        this.maxCount = LIMITS[0];
        this.label = label;
        this.maxCount = LIMITS[1];
    }

    public static void initStatics() {
        LIMITS = new int[]{70, 20};
    }

    public static void clearStatics() {
        LIMITS = null;
    }

    static {
        Static.regClass(80);
        initStatics();
    }
}
