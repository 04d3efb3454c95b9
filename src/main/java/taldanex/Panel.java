package taldanex;

import unnamed.Static;

public final class Panel {
    public PanelOwner owner;
    public long seed;
    public String label;
    public long count;
    public boolean enabled;
    // Filled by cinitclone() and released by clears()
    private static int[] limits;
    public int level;
    public boolean active;
    public int limit;
    public int size;

    static {
        Static.regClass(80);
        // Fills limits before any constructor can read them.
        cinitclone();
    }

    /**
     * Throws NullPointerException after clears(); limit ends as limits[1], 20 after cinitclone().
     */
    public Panel(String text) {
        limit = limits[0];
        label = text;
        limit = limits[1];
    }

    public Panel() {
    }

    public static void cinitclone() {
        (limits = new int[2])[0] = 70;
        limits[1] = 20;
    }

    public static void clears() {
        limits = null;
    }
}
