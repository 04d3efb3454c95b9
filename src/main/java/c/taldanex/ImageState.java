package c.taldanex;

import unnamed.Static;
import taldanex.StateHooks;

import javax.microedition.lcdui.Image;

public final class ImageState
{
    public Image image;
    public long position;
    public int level;
    public byte kind;
    private static int[] flags;
    
    public ImageState(final Image image, final byte kind) {
        super();
        this.position = -1L;
        // Defaults come from flags, so building an instance after clearStatics() and before initStatics()
        // throws NullPointerException.
        this.level = ImageState.flags[0];
        this.kind = (byte)ImageState.flags[1];
        StateHooks.onCreate();
        this.image = image;
        // Position moves from -1 to 0 once an image is attached.
        this.position = 0L;
        this.kind = kind;
    }
    
    public ImageState() {
        super();
        this.position = -1L;
        this.level = ImageState.flags[0];
        this.kind = (byte)ImageState.flags[1];
        StateHooks.onCreate();
    }
    
    public static void initStatics() {
        flags = new int[2];
        // Default level is 0 and default kind is 1.
        ImageState.flags[0] = (0x33 ^ 0x33);
        ImageState.flags[1] = 1;
    }
    
    public static void clearStatics() {
        ImageState.flags = null;
    }
    
    static {
        Static.regClass(127);
        initStatics();
    }
}
