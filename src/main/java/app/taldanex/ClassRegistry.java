package app.taldanex;

import unnamed.Static;

public final class ClassRegistry extends BaseRegistry implements Lookup {
    private int count;
    private Cache cache;
    private String label;
    private int size;
    private int index;
    private int total;
    private static int[] codes;
    private String[] names;
    public Entry[] entries;
    private static ClassRegistry instance;
    private int flags;
    private int offset;

    // Registers the class with the runtime before running the rest of the static initialisation.
    static {
        Static.regClass(88);
        // Static initialisers run once, on first class initialisation, so cinitclone executes only
        // once per class loader.
        cinitclone();
    }
}
