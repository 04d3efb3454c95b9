package taldanex;

import java.io.InputStream;
import java.util.Random;
import java.util.Vector;

import unnamed.Static;

public final class DotPalette {
    
    // constant table holding the dot count, color slots and color values
    private static int[] palette;
    static {
        Static.regClass(116);
        initStatics();
    }
    
    public static void initStatics() {
        palette = new int[18];
        palette[0] = 0x00000008;
        palette[1] = 0x00000000;
        
        palette[2] = 0x00FF0000;
        palette[3] = 0x00000001;
        palette[4] = 0x00FFFF00;
        
        palette[5] = 0x00000002;
        palette[6] = 0x0000FF00;
        palette[7] = 0x00000003;
        
        palette[8] = 0x00FFFFFF & 0xFFFFFF;
        palette[9] = 0x00000004;
        palette[10] = 0x000000FF;
        
        palette[11] = 0x00000005;
        palette[12] = 0x0000FFFF & 0xFFFFFF;
        palette[13] = 0x00000006;
        
        palette[14] = 0x00F0F0F0;
        palette[15] = 0x00000007;
        palette[16] = 0x00C0C0C0;
        
        palette[17] = 0x00000048;
    }
    
    private Random random;
    private int[] colors;
    public Vector dots;
    
    /**
     * A name without a leading slash resolves against java.lang, String's package; returns null
     * when not found.
     */
    public static InputStream openResource(String resource) {
        return "".getClass().getResourceAsStream(resource);
    }
    
    /**
     * Leaves random, colors and dots null.
     */
    public DotPalette() {
    }
    
    public DotPalette(int x, int y) {
        random = new Random();
        dots = new Vector();
        colors = new int[palette[0]]; //allocate mem for colors on the master palette
        colors[palette[1]] = palette[2]; //set element 0 color to red
        colors[palette[3]] = palette[4]; // set element 1 color to yellow
        colors[palette[5]] = palette[6]; // set element 2 color to green
        colors[palette[7]] = palette[8]; // set element 3 color to white
        colors[palette[9]] = palette[10]; // set element 4 color to blue
        colors[palette[11]] = palette[12]; // set element 5 color to cyan
        colors[palette[13]] = palette[14]; // set element 6 color to light gray
        colors[palette[15]] = palette[16]; // set element 7 color to silver
        // create 72 dots with random speed and random color
        for (int index = palette[1]; index < palette[17]; ++index) {
            // Speed is abs(nextInt() % 8) + 3, giving 3 to 10; abs is needed because the remainder
            // can be negative. The angle is index * 5, from 0 to 355 over the 72 dots.
            // The color pick stays within the 8 slots.
            this.dots.addElement(new StateHolder(x, y, 
                    Math.abs(this.random.nextInt()%palette[0])+palette[7], 
                    index*palette[11], this.colors[Math.abs(this.random.nextInt()%
                    this.colors.length)]));
        }
    }
    
    /**
     * After this, the two-argument constructor throws NullPointerException until initStatics runs
     * again.
     */
    public static void clearStatics() {
        palette = null;
    }
}
