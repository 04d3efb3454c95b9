package app.taldanex;

import unnamed.Static;
import taldanex.StateHooks;

import javax.microedition.lcdui.Image;

public final class SpriteData {
    public Image image;
    public byte mode;
    public int index;

    public long stamp = -1L;

    public SpriteData(Image image, byte mode) {
        super();
        // Reads the static defaults; after clearStatics() this throws NullPointerException.
        this.index = table[0];
        this.mode = (byte) table[1];
        StateHooks.onCreate();
        this.image = image;
        // No-argument construction leaves stamp at -1.
        this.stamp = 0L;
        this.mode = mode;
    }

    public SpriteData() {
        super();
        this.index = table[0];
        this.mode = (byte) table[1];
        StateHooks.onCreate();
    }

    static {
        registerClass();
    }

    static private void registerClass() {
        Static.regClass(127);
        SpriteData.initStatics();
    }

    // Default values for index and mode.
    public static void initStatics() {
        SpriteData.table = new int[2];
        // x & ~x is always 0, so the default index is 0.
        SpriteData.table[0] = 0x33 & (0x33 ^ -1);
        SpriteData.table[1] = 1;
    }

    public static void clearStatics() {
        SpriteData.table = null;
    }

    private static int[] table;
}
