// Stand-in for the game client's sprite-sheet drawing (host code): it records each call.
package taldanex;

import java.util.Vector;

import javax.microedition.lcdui.Image;

public class SpriteDrawer {
    /** One int[]{x, y, frame, anchor} per call, in order. */
    public static Vector drawn = new Vector();

    public static void draw(ScreenGraphics g, Image sheet, int x, int y, int frame, int anchor) {
        drawn.addElement(new int[] {x, y, frame, anchor});
    }
}
