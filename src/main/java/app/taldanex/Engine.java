package app.taldanex;

import taldanex.PanelOwner;

import unnamed.Static;

public final class Engine {

    public PanelOwner node;
    public long id;
    public String label;
    public long timestamp;
    public boolean enabled;
    private static int[] limits;
    public int code;
    public boolean active;
    public int capacity;
    public int index;

    static {
        Static.regClass(80);
        initStatics();
    }

    /**
     * After clearStatics(), this throws NullPointerException until initStatics() runs again, because
     * limits is null.
     */
    public Engine(String label) {
        capacity = limits[0];
        this.label = label;
        capacity = limits[1];
    }

    public Engine() {}

    /**
     * Resets limits to {70, 20}; also undoes clearStatics().
     */
    public static void initStatics() {
        (limits = new int[2])[0] = 70;
        limits[1] = 20;
    }

    public static void clearStatics() {
        limits = null;
    }
}
