package app.taldanex;

/**
 * Toggle-menu settings kept while the program runs (class 99 writes them and reads them for its
 * own menus and refusals; nothing else in the program reads them yet): the auto-target mode, the
 * tips flag, and the lock-position and dodge pair with the map and x-y snapshot taken when the
 * position is locked.
 */
public final class Prefs {
    /** The target mode (0, 1 or 2 from the target menu; -1 when switched off). */
    public static int mode;
    /** Whether a target mode was chosen; the companion menu shows the off entry while it is. */
    public static boolean modeSet;
    public static boolean tips;
    /** Dodge; refused while the position is locked. */
    public static boolean guard;
    /** Lock position; refused while dodge is on. */
    public static boolean locked;
    /** The map, x and y taken when the position was locked. */
    public static int lockMap, lockX, lockY;
}
