// Stand-in for the game client's fonts (host code): draws a text in white with the device's default
// font at the scaled place, and keeps the texts drawn since the canvas began its frame.
package taldanex;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class Fonts {
    public static Fonts primary = new Fonts(), secondary = new Fonts();
    /** The texts drawn in the current frame (the canvas empties it when it starts a frame). */
    public static Vector drawn = new Vector();

    public int getWidth(String text) {
        return Font.getDefaultFont().stringWidth(text) / ScreenGraphics.scale;
    }

    /**
     * The anchor's horizontal part is kept (2, which the banner and the dialog pass, centres the
     * text on x); the text hangs from y.
     */
    public void drawString(ScreenGraphics g, String text, int x, int y, int anchor) {
        int horizontal = anchor == 2 ? Graphics.HCENTER : anchor & (Graphics.LEFT | Graphics.HCENTER | Graphics.RIGHT);
        int color = g.graphics.getColor();
        g.graphics.setColor(0xFFFFFF);
        g.graphics.drawString(text, x * ScreenGraphics.scale, y * ScreenGraphics.scale,
                (horizontal == 0 ? Graphics.LEFT : horizontal) | Graphics.TOP);
        g.graphics.setColor(color);
        drawn.addElement(text);
    }
}
