// Stand-in for the game client's screen singleton (host code), wired by GameMidlet.startApp, and its
// static image drawing.
package taldanex;

import java.util.Vector;

import javax.microedition.lcdui.Image;

public class Screen {
    private static Screen screen;
    /** The host's frame phase, set by a run or a test. */
    public static int frame;

    public static Screen getScreen() {
        if (screen == null) {
            screen = new Screen();
        }
        return screen;
    }

    /** One int[]{x, y} per image drawn, in order. */
    public static Vector drawn = new Vector();

    /** Draws the whole image at (x, y) with the given transform and anchor; it records the place. */
    public static void drawImage(ScreenGraphics g, Image img, int x, int y, int transform, int anchor) {
        drawn.addElement(new int[] {x, y});
        g.drawScaledRegion(img, 0, 0, ScreenGraphics.scaledImageWidth(img), ScreenGraphics.scaledImageHeight(img),
          transform, x, y, anchor);
    }
}
