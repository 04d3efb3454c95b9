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
    public byte mode;
    public int base;
    public long offset = -1L;
   
    // Default values for base and mode
    private static int[] table;
    
    public ImageHolder(Image image, byte mode)
    {
        this.base = table[0];
        this.mode = (byte)table[1];
        StateHooks.onCreate();
        this.image = image;
        this.offset = 0L;
        // Overrides the default mode; offset here is 0, while the no-argument constructor leaves
        // -1.
        this.mode = mode;
        
    }
    
    public ImageHolder()
    {
        this.base = table[0];
        this.mode = (byte)table[1];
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
