// Stand-in for the game client's panel painter (host code): a dark filled box, outlined in the
// given colour when asked.
package taldanex;

public class HeroPainter {
    public static void draw(ScreenGraphics g, int x, int y, int width, int height, int colour, boolean outline) {
        g.setColor(0x202040);
        g.fillRect(x, y, width, height);
        if (outline) {
            g.setColor(colour);
            g.drawRectOutline(x, y, width, height);
        }
    }
}
