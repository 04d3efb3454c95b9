package taldanex;

import javax.microedition.lcdui.Image;

import unnamed.Static;

public final class ImageHolder
{
    static
    {
        Static.regClass(127);
        // Fills table before any constructor reads it.
        initStatics();
    }
    
    public Image image;
    public byte kind;
    public int remaining;
    public long timestamp = -1L;
   
    // Default values for remaining and kind
    private static int[] table;
    
    public ImageHolder(Image image, byte kind)
    {
        this.remaining = table[0];
        this.kind = (byte)table[1];
        StateHooks.onCreate();
        this.image = image;
        this.timestamp = 0L;
        // Overrides the default kind; timestamp here is 0, while the no-argument constructor leaves
        // -1.
        this.kind = kind;
        
    }
    
    public ImageHolder()
    {
        this.remaining = table[0];
        this.kind = (byte)table[1];
        StateHooks.onCreate();
    }
    public static void initStatics()
    {
        table = new int[2];
        table[0] = 0;
        table[1] = 1;
    }
    public static void clearStatics()
    {
        // Later constructions throw NullPointerException until initStatics runs again.
        table = null;
    }
}
