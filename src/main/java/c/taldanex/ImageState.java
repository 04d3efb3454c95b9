package c.taldanex;

import unnamed.Static;
import taldanex.StateHooks;

import javax.microedition.lcdui.Image;

public final class ImageState
{
    public Image image;
    public long timestamp;
    public int remaining;
    public byte kind;
    private static int[] table;
    
    public ImageState(final Image image, final byte kind) {
        super();
        this.timestamp = -1L;
        // Defaults come from table, so building an instance after clearStatics() and before initStatics()
        // throws NullPointerException.
        this.remaining = ImageState.table[0];
        this.kind = (byte)ImageState.table[1];
        StateHooks.onCreate();
        this.image = image;
        // timestamp moves from -1 to 0 once an image is attached.
        this.timestamp = 0L;
        this.kind = kind;
    }
    
    public ImageState() {
        super();
        this.timestamp = -1L;
        this.remaining = ImageState.table[0];
        this.kind = (byte)ImageState.table[1];
        StateHooks.onCreate();
    }
    
    public static void initStatics() {
        table = new int[2];
        // Default remaining is 0 and default kind is 1.
        ImageState.table[0] = (0x33 ^ 0x33);
        ImageState.table[1] = 1;
    }
    
    public static void clearStatics() {
        ImageState.table = null;
    }
    
    static {
        Static.regClass(127);
        initStatics();
    }
}
