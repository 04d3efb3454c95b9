// Stand-in for the game client's text row (host code): its text, place and size, whether it has
// the focus, and a value; a typed key is added to its text, and it draws a frame with its text.
package taldanex;

public class Cell {
    public String text;
    public int x, y, width, height;
    public boolean selected;
    public Object value;

    public String text() {
        return text;
    }

    public void lookup(String text) {
        this.text = text;
    }

    public void handle(int key) {
        if (key > 0) {
            text = text + (char) key;
        }
    }

    public void draw(ScreenGraphics g) {
        g.setColor(selected ? 0xFFFF00 : 0x808080);
        g.drawRectOutline(x, y, width, height);
        Fonts.primary.drawString(g, text, x + 2, y + 1, 0);
    }
}
