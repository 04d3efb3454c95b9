// Stand-in for the game client's drawing of an image by id (host code): it records each call.
package app.taldanex;

import java.util.Vector;

import taldanex.ScreenGraphics;

public class Painter {
    /** One int[]{imageId, x, y, transform, anchor} per call, in order. */
    public static Vector drawn = new Vector();

    public static void drawImage(ScreenGraphics g, int imageId, int x, int y, int transform, int anchor) {
        drawn.addElement(new int[] {imageId, x, y, transform, anchor});
    }
}
