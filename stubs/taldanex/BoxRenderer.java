// Stand-in for the game client's box renderer (host code): a dark box with a light outline.
package taldanex;

public class BoxRenderer {
    public static void drawBox(int x, int y, int width, int height, ScreenGraphics g) {
        g.setColor(0x202040);
        g.fillRect(x, y, width, height);
        g.setColor(0xFFFFFF);
        g.drawRectOutline(x, y, width, height);
    }
}
