package c.taldanex;

import taldanex.PanelOwner;

import unnamed.Static;

public final class Settings {
    private static int[] limits;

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
     * Leaves all fields at defaults and never touches limits.
     */
    public Settings() {}

    /**
     * Reads limits, so it throws NullPointerException after clearStatics() until initStatics() runs
     * again.
     */
    public Settings(String label) {
        this.maxCount = limits[0];
        this.label = label;
        this.maxCount = limits[1];
    }

    public static void initStatics() {
        limits = new int[]{70, 20};
    }

    public static void clearStatics() {
        limits = null;
    }

    static {
        Static.regClass(80);
        initStatics();
    }
}
