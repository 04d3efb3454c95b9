package taldanex;

import unnamed.Static;

public final class ImageRegistry {
    // state[0] holds 0 and state[1] holds 1
    private static int[] state;
    public int code;
    public int width;
    public short[] codes;
    public static SyncTable table;
    public static LimitedVector items;
    public String label;
    public int count;

    static {
        Static.regClass(65);
        initStatics();
    }

    public static void register(ImageRegistry item) {
        // The cast to byte wraps widths outside -128..127 before init sees them.
        Loader.getInstance().init((byte)item.width);
        items.addElement(item);
    }

    /**
     * Returns the first item whose width equals width, or null when none matches.
     */
    public static ImageRegistry findItem(short width) {
        for (int i = state[0]; i < items.size(); i++) {
            ImageRegistry item;
            if ((item = (ImageRegistry)items.elementAt(i)).width == width) {
                return item;
            }
        }
        return null;
    }

    /**
     * 0x11 & ~0x11 is always 0, so state[0] is 0 and the scans below start at index 0.
     */
    public static void initStatics() {
        (state = new int[2])[0] = 0x11 & (0x11 ^ -1);
        state[1] = 1;
        items = new LimitedVector(StringCodec.decode("1E3602065E7D5C510F10"));
        StringCodec.decode("00550703105D5C510F101D");
        table = new SyncTable();
    }

    /**
     * True when any registered item's width equals width, otherwise false.
     */
    public static boolean isFlagged(int width) {
        for (int i = state[0]; i < items.size(); i++) {
            if (((ImageRegistry)items.elementAt(i)).width == width) {
                return state[1] != 0;
            }
        }
        return state[0] != 0;
    }

    public static void clearStatics() {
        state = null;
        table = null;
        items = null;
    }
}
