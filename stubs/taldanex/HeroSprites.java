// Stand-in for the game client's drawing of an image by id (host code): it records each call.
package taldanex;

import java.util.Vector;

public class HeroSprites {
    /** One int[]{imageId, x, y, anchor} per call, in order. */
    public static Vector drawn = new Vector();

    public static void draw(int imageId, int x, int y, int anchor) {
        drawn.addElement(new int[] {imageId, x, y, anchor});
    }
}
