/*
 * Wraps a MIDP Graphics so callers work in logical units: drawing, clip and translate calls
 * multiply coordinates and sizes by the static scale before forwarding, while getX, getY,
 * scaledWidth and scaledHeight divide by it to map back. The static initializer fills a constant
 * table and sets scale to 1, and the graphics field must be assigned before any instance method
 * runs. After clearStatics, dividing methods throw ArithmeticException and table lookups throw
 * NullPointerException until initStatics runs again.
 */
package c.taldanex;

import taldanex.Probe;
import taldanex.StringCodec;

import unnamed.Static;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

// Drawing helpers that multiply all coordinates by a shared scale factor.
public final class DrawHelper {
    public Graphics graphics;
    /**
     * Shared by every instance, so at scale 2 fillRect(3, 4, 5, 6) reaches the Graphics as (6, 8,
     * 10, 12).
     */
    public static int scale;
    /**
     * Holds 1, 0, 360, shifts 16 and 8, mask 255 and the opaque alpha word read by the methods
     * below.
     */
    private static int[] table;

    static {
        Static.regClass(100);
        initStatics();
    }

    // Darkens an RGB color to 40% of each component and returns it fully opaque.
    public static int darkenColor(int color) {
        StringCodec.decode("0A190B095414525F041A1C");
        Probe.check();
        // Example: 0x336699 splits into 51, 102 and 153, which become 20.4, 40.8 and 61.2 and are
        // truncated by the int casts to 20, 40 and 61.
        float red = color >> table[3] & table[4];
        float green = color >> table[5] & table[4];
        float blue = color & table[4];
        float darkRed = red * 0.4F;
        float darkGreen = green * 0.4F;
        float darkBlue = blue * 0.4F;

        if (darkRed > 255) {
            darkRed = 255;
        }

        if (darkRed < 0) {
            darkRed = 0;
        }
        if (darkGreen > 255) {
            darkGreen = 255;
        }

        if (darkGreen < 0) {
            darkGreen = 0;
        }

        if (darkBlue < 0) {
            darkBlue = 0;
        }
        if (darkBlue > 255) {
            darkBlue = 255;
        }
        // ORing in table[6] forces full alpha whatever the input's top byte was.
        return table[6] | (int) darkRed << table[3] | (int) darkGreen << table[5] | (int) darkBlue & table[4];
    }


    public final void fillRect(int x, int y, int width, int height) {
        // Same scaling as fillScaledRect, using the colour last set on graphics.
        fillScaledRect(x, y, width, height);
    }

    public static int imageHeight(Image image) {
        return image.getHeight();
    }

    public final void translate(int dx, int dy) {
        graphics.translate(dx * scale, dy * scale);
    }

    public static void initStatics() {
        table = new int[7];
        table[0] = 1;
        table[1] = 0;

        table[2] = 360;
        table[3] = 16;
        table[4] = 255;
        table[5] = 8;
        table[6] = -16777216;

        scale = table[0];
    }

    /**
     * Each bar is one logical unit thick; the bottom bar is w + 1 wide so it also fills the corner
     * at (x + w, y + h) that the right bar, only h tall, leaves open.
     */
    public final void drawBorder(int x, int y, int w, int h) {
        fillScaledRect(x, y, table[0], h);
        fillScaledRect(x + w, y, table[0], h);
        fillScaledRect(x, y, w, table[0]);
        fillScaledRect(x, y + h, w + table[0], table[0]);
    }

    public final void drawRegionDefault(Image image, int y_src, int width, int height, int transform, int x_dest, int y_dest, int anchor) {
        // Source x is fixed at 0 (table[1]).
        drawRegion(image, table[1], y_src, width, height, transform, x_dest, y_dest, anchor);
    }

    public final int getX() {
        // Integer division truncates, so translateX 5 at scale 2 reports 2.
        return graphics.getTranslateX() / scale;
    }

    public final void fillColorRect(int x, int y, int width, int height, int color) {
        // The colour stays set on graphics for later fills.
        setColor(color);
        fillScaledRect(x, y, width, height);
    }

    public final void setClip(int x, int y, int width, int height) {
        graphics.setClip(x * scale, y * scale, width * scale, height * scale);
    }

    public final int getY() {
        return graphics.getTranslateY() / scale;
    }

    public final void drawScaledImage(Image image, float x, float y, int anchor) {
        // Scaling happens before truncation, so x 1.5 at scale 2 lands at 3.
        graphics.drawImage(image, (int) (x * scale), (int) (y * scale), anchor);
    }

    public static int scaledHeight(Image image) {
        // Returns logical size, unlike imageHeight, which returns raw pixels.
        return image.getHeight() / scale;
    }

    public final void drawLine(int x1, int y1, int x2, int y2) {
        graphics.drawLine(x1 * scale, y1 * scale, x2 * scale, y2 * scale);
    }

    public final void drawImage(Image image, int x, int y, int anchor) {
        graphics.drawImage(image, x * scale, y * scale, anchor);
    }

    public static int scaledWidth(Image image) {
        return image.getWidth() / scale;
    }

    public final void setColor(int color) {
        graphics.setColor(color);
    }

    public static int imageWidth(Image image) {
        return image.getWidth();
    }

    public final void fillArc(int x, int y, int width, int height) {
        // Start angle 0 and arc 360 draw a full ellipse.
        graphics.fillArc(x * scale, y * scale, width * scale, height * scale, table[1], table[2]);
    }

    // Repeats the image across the given area, one extra tile in each direction.
    public final void drawTiledImage(Image image, int width, int height) {
        // The bound adds one tile, so width 100 with a 30-unit tile gives columns 0, 30, 60, 90
        // and covers the remainder; a zero logical tile size throws ArithmeticException.
        for (int i = table[1]; i < width / scaledWidth(image) + table[0]; i++)
            for (int j = table[1]; j < height / scaledHeight(image) + table[0]; j++)
                graphics.drawImage(image, table[1] + i * scaledWidth(image), table[1] + j * scaledHeight(image), table[1]);
    }

    public final void fillScaledRect(int x, int y, int width, int height) {
        graphics.fillRect(x * scale, y * scale, width * scale, height * scale);
    }

    public static void clearStatics() {
        scale = 0;
        table = null;
    }

    public final void drawRegion(Image image, int x_src, int y_src, int width, int height, int transform, int x_dest, int y_dest, int anchor) {
        // Source rectangle and destination are both scaled, so callers pass both in logical units.
        x_dest *= scale;
        y_dest *= scale;
        x_src *= scale;
        y_src *= scale;
        width *= scale;
        height *= scale;
        graphics.drawRegion(image, x_src, y_src, width, height, transform, x_dest, y_dest, anchor);
    }

}
