package taldanex;

import unnamed.Static;

public final class Panel {
    public PanelOwner owner;
    public long seed;
    public String label;
    public long count;
    public boolean enabled;
    // Filled by initStatics() and released by clearStatics()
    private static int[] limits;
    public int level;
    public boolean active;
    public int limit;
    public int size;

    static {
        Static.regClass(80);
        // Fills limits before any constructor can read them.
        initStatics();
    }

    /**
     * Throws NullPointerException after clearStatics(); limit ends as limits[1], 20 after initStatics().
     */
    public Panel(String text) {
        limit = limits[0];
        label = text;
        limit = limits[1];
    }

    public Panel() {
    }

    public static void initStatics() {
        (limits = new int[2])[0] = 70;
        limits[1] = 20;
    }

    public static void clearStatics() {
        limits = null;
    }
}
