// Stand-in for the game client's text styles (host code): each draws with taldanex.Fonts' font;
// the alignment is the host's: 0 left, 1 right, 2 centred on x.
package app.taldanex;

import javax.microedition.lcdui.Graphics;

import taldanex.Fonts;
import taldanex.ScreenGraphics;

public class GameFont {
    public static GameFont standard = new GameFont(), highlight = new GameFont(),
            accent = new GameFont(), alert = new GameFont(), detail = new GameFont(),
            emphasis = new GameFont(), caption = new GameFont();

    public void draw(ScreenGraphics g, String text, int x, int y, int align) {
        Fonts.primary.drawString(g, text, x, y,
                align == 1 ? Graphics.RIGHT : align == 2 ? Graphics.HCENTER : Graphics.LEFT);
    }
}
