// Stand-in for the game client's text renderer and its current style (host code): draws with
// taldanex.Fonts' font (the style is not used by the stand-in).
package c.taldanex;

import taldanex.Fonts;
import taldanex.ScreenGraphics;

public class FontManager {
    public static FontManager font = new FontManager();
    public static Object style;

    public void drawString(ScreenGraphics g, String text, int x, int y, int anchor, Object style) {
        Fonts.primary.drawString(g, text, x, y, anchor);
    }
}
