package taldanex;

/**
 * The 15 stored settings (record 1 of the settings store), in write order. RecordScreen's
 * initStatics sets the defaults and loads the record; the fields have no initialisers so that
 * the loaded values stand.
 */
public final class GameSettings {
    public static boolean soundOn;
    public static boolean musicOn;
    public static boolean vibrateOn;
    public static boolean levelOn;
    public static boolean scoreOn;
    public static boolean countOn;
    public static boolean lowGraphicsOn;
    public static int level;
    public static int id;
    public static int version;
    public static int score;
    public static short count;
    public static long exitThreshold;
    public static int mode;
    public static String name;

    // A reader may come before RecordScreen is loaded: reading its table loads RecordScreen,
    // whose class init loads the values; once the table is there they are loaded already, so
    // the store is read once. RecordScreen's own class init writes these fields, so the two class
    // inits wait on each other if two threads start them at once; in the program the canvas's
    // first update or paint starts both.
    static {
        if (RecordScreen.codes == null) {
            RecordScreen.initStatics();
        }
    }
}
