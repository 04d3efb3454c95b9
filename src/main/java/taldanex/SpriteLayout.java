/*
 * Turns an origin point into a draw position using a static parameter table shared by every
 * instance, which the static initializer allocates when the class loads.
 */
package taldanex;

import javax.microedition.lcdui.Image;

import unnamed.Static;

public final class SpriteLayout
    implements Drawable
{
    private static int[] params;
    private static Image tileSheet;
    private static Image maskImage;
    public static Image spriteSheet;
    private static Image cacheImage;
    public FrameSet frameTable;
    private int[] spanTable;
    private int[] rowIndices;
    private int[] colIndices;
    private int[] cellIndices;
    public int frameLimit;
    public int pivotX;
    public int pivotY;
    public int scaleX;
    private byte blendMode;
    private int sampleIndex;
    private int lineCount;
    private int drawCount;
    private int drawX;
    private int drawY;
    private int originX;
    private int originY;
    private int frameTotal;
    private int spanHeight;
    private int columnCount;
    private int cropX;
    private int cropY;

    public final void reset()
    {
    }

    public final void setOffset(int ox, int oy)
    {
        originX = ox;
        originY = oy;
        // Subtraction binds tighter than the shift, so with ox 100, pivotX 20 and params[0] 2 this
        // gives 80 >> 2 = 20.
        drawX = ox - pivotX >> params[0];
        drawY = oy - pivotY >> params[0];
        // The same shift amount is stored as the blend mode.
        blendMode = (byte) params[0];
    }

    private boolean hasOddSelector()
    {
        int val;
        // params[2] applies only when frameCount equals params[21]; otherwise params[4] supplies
        // the low bit that is tested.
        if (frameTable.frameCount == params[21]) val = params[2];
        else val = params[4];
        return (val & 1) != 0;
    }

    static
    {
        Static.regClass(45);
        initStatics();
    }

    /**
     * The layout table; its values are not known, so every entry starts at 0. Indices 0, 2, 4 and
     * 21 are read.
     */
    public static void initStatics()
    {
        // While params[0] is 0, setOffset applies no shift, so drawX is simply ox minus pivotX.
        params = new int[22];
    }
}
