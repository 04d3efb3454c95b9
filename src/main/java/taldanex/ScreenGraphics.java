/*
 * Wraps an LCDUI Graphics so callers can draw in logical coordinates, multiplying each position
 * and size by a shared static scale and dividing by it when values are read back. Every instance
 * method forwards to the graphics field, so that field must be set before any drawing call. The
 * class-wide params table supplies the numbers used in drawing and colour work, such as line
 * thickness, arc angles, channel shifts and masks, and the alpha bits. initStatics fills that
 * table and sets scale, and clearStatics empties both.
 */
package taldanex;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import unnamed.Static;

public final class ScreenGraphics {

    public static int scale; // used for game scaling
    public Graphics graphics;

    /**
     * Table filled by initStatics and read by the drawing and colour methods below.
     */
    private static int[] params;

    static {
        Static.regClass(100);
        // Runs on class load, so scale is 1 and params is filled before any method runs.
        initStatics();
    }

    public static void initStatics() {
        params = new int[7];
        params[0] = 1;
        params[1] = 0;
        params[2] = 360;
        params[3] = 16;
        params[4] = 0xff;
        params[5] = 8;
        params[6] = 255 << 24;

        scale = params[0];
    }

    // auxiliar functions
    public final void setColor(int color) {
        graphics.setColor(color);
    }

    public final void translateScaled(int x, int y) {
        graphics.translate(x * scale, y * scale);
    }

    public final int getTranslateXScaled() {
        // Integer division truncates, so a device offset of 5 at scale 2 reads back as 2.
        return graphics.getTranslateX() / scale;
    }

    public final int getTranslateYScaled() {
        return graphics.getTranslateY() / scale;
    }

    public final void setScaledClip(int x, int y, int width, int height) {
        graphics.setClip(x * scale, y * scale, width * scale, height * scale);
    }

    public static void clearStatics() {
        params = null;
        // After this, every scaled call divides or multiplies by zero and every params read throws
        // NullPointerException, until initStatics runs again.
        scale = 0;
    }

    // draw primitives
    public final void drawRectOutline(int x, int y, int width, int height) {
        // Draws four strips of thickness params[0]. The bottom strip is one unit wider so it
        // covers the corner at (x + width, y + height). For x=0, y=0, width=10, height=5, the
        // bottom strip spans x 0 to 10 at y 5.
        fillScaledRect(x, y, params[0], height);
        fillScaledRect(x + width, y, params[0], height);
        fillScaledRect(x, y, width, params[0]);
        fillScaledRect(x, y + height, width + params[0], params[0]);
    }

    public final void fillRect(int x, int y, int width, int height) {
        fillScaledRect(x, y, width, height);
    }

    public final void fillColoredRect(int x, int y, int width, int height, int color) {
        // The colour stays set on graphics, so later fills without a colour argument use it too.
        graphics.setColor(color);
        graphics.fillRect(x * scale, y * scale, width * scale, height * scale);
    }

    public final void fillScaledRect(int x, int y, int width, int height) {
        graphics.fillRect(x * scale, y * scale, width * scale, height * scale);
    }

    public final void fillScaledArc(int x, int y, int width, int height) {
        // Starts at 0 degrees and sweeps 360 degrees, so it fills the whole ellipse.
        graphics.fillArc(x * scale, y * scale, width * scale, height * scale, params[1], params[2]);
    }

    public final void drawScaledLine(int x1, int y1, int x2, int y2) {
        graphics.drawLine(x1 * scale, y1 * scale, x2 * scale, y2 * scale);
    }

    // draw images
    public static int scaledImageWidth(Image image) {
        // Truncates, so at scale 2 an image 33 pixels wide reports 16.
        return image.getWidth() / scale;
    }

    public static int scaledImageHeight(Image image) {
        return image.getHeight() / scale;
    }

    public static int imageWidth(Image image) {
        return image.getWidth();
    }

    public static int imageHeight(Image image) {
        return image.getHeight();
    }

    public final void drawImageAtPoint(Image image, float x, float y, int anchor) {
        // The cast truncates after scaling, so x=2.7 at scale 2 gives 5.
        graphics.drawImage(image, (int) (x * scale), (int) (y * scale), anchor);
    }

    public final void drawScaledImage(Image image, int x, int y, int anchor) {
        graphics.drawImage(image, x * scale, y * scale, anchor);
    }

    public final void tileImage(Image image, int w, int h) {
        // Each axis draws one more tile than fits whole, which covers a remainder. A 16-wide image
        // with w=40 gives columns 0 to 2, at x 0, 16 and 32.
        for (int column = params[1]; column < w / scaledImageWidth(image) + params[0]; column++) {
            for (int row = params[1]; row < h / scaledImageHeight(image) + params[0]; row++) {
                graphics.drawImage(image, params[1] + column * scaledImageWidth(image),
                  params[1] + row * scaledImageHeight(image), params[1]);
            }
        }
    }

    public final void drawRegionAt(Image image, int ySrc, int width, int height, int transform, int dstX, int dstY, int anchor) {
        // The source x is always params[1], which is 0, so only the source y varies.
        drawScaledRegion(image, params[1], ySrc, width, height, transform, dstX, dstY, anchor);
    }

    public final void drawScaledRegion(Image image, int xSrc, int ySrc, int width, int height, int transform, int dstX, int dstY, int anchor) {
        graphics.drawRegion(image, xSrc * scale, ySrc * scale, width * scale, height * scale, transform,
          dstX * scale, dstY * scale, anchor);
    }

    // darkens an RGB color to 40% of each channel and makes it opaque
    public static int darkenColor(int color) {
        StringCodec.decode("0A190B095414525F041A1C");
        Probe.check();
        float red = ((color >> params[3]) & params[4])
                * 0.4F;
        float green = ((color >> params[5]) & params[4])
                * 0.4F;
        float blue = (color & params[4])
                * 0.4F;
        if (red > 255.0F) {
            red = 255.0F;
        }
        if (red < 0.0F) {
            red = 0.0F;
        }
        if (green > 255.0F) {
            green = 255.0F;
        }
        if (green < 0.0F) {
            green = 0.0F;
        }
        if (blue < 0.0F) {
            blue = 0.0F;
        }
        if (blue > 255.0F) {
            blue = 255.0F;
        }
        // For 0x00FF8040, the channels become 102, 51 and 25, and params[6] adds full alpha,
        // giving 0xFF663319.
        return (params[6] | ((int) red << params[3]) | ((int) green << params[5])
                | ((int) blue & params[4]));
    }
}
