package app.taldanex;

import unnamed.Static;
import taldanex.StateHooks;

import javax.microedition.lcdui.Image;

public final class SpriteData {
    public Image image;
    public byte kind;
    public int remaining;

    public long timestamp = -1L;

    public SpriteData(Image image, byte kind) {
        super();
        // Reads the static defaults; after clearStatics() this throws NullPointerException.
        this.remaining = table[0];
        this.kind = (byte) table[1];
        StateHooks.onCreate();
        this.image = image;
        // No-argument construction leaves timestamp at -1.
        this.timestamp = 0L;
        this.kind = kind;
    }

    public SpriteData() {
        super();
        this.remaining = table[0];
        this.kind = (byte) table[1];
        StateHooks.onCreate();
    }

    static {
        registerClass();
    }

    static private void registerClass() {
        Static.regClass(127);
        SpriteData.initStatics();
    }

    // Default values for remaining and kind.
    public static void initStatics() {
        SpriteData.table = new int[2];
        // x & ~x is always 0, so the default remaining is 0.
        SpriteData.table[0] = 0x33 & (0x33 ^ -1);
        SpriteData.table[1] = 1;
    }

    public static void clearStatics() {
        SpriteData.table = null;
    }

    private static int[] table;
}
