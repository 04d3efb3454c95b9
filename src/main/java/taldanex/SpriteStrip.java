/*
 * Draws one row of an image whose frames are stacked vertically, clamping too-large row numbers to
 * the last row. Built from a resource id, using its dimension table, or from an image and frame
 * size. The static index table is set up in the static block and must exist before constructing or
 * drawing.
 */
package taldanex;

import javax.microedition.lcdui.Image;

import unnamed.Static;

public final class SpriteStrip {

    public Image image;
    private static int indices[];
    public int frameWidth;
    public int frameHeight;
    public int rowCount;


    public final void draw(int state, int x, int y, int flip, int anchor, ScreenGraphics g) {

        try {
            if (image == null)
                return;

            // Only indices above the range are clamped; a negative state is passed through
            // unchanged.
            if (state >= rowCount)
                state = rowCount - 1;

            // Source x is always column 0; source y is state times frameHeight, e.g. state 2 with
            // height 16 gives 32.
            g.drawScaledRegion(image, indices[0], state * frameHeight, frameWidth, frameHeight, flip, x, y, anchor);

        } catch (Exception e) {

            // Any exception while drawing silently skips the frame.
            return;
        }

    }


    public SpriteStrip(int anim) {

        if ((image = ResourceLoader.loadResource(anim)) != null) {

            // per-image table: [0] frame width, [1] total height, [2] row count
            frameWidth = ResourceLoader.imageDimensions[anim][indices[0]];

            // Frame height is total height divided by row count, e.g. 96 / 3 = 32.
            frameHeight = ResourceLoader.imageDimensions[anim][indices[1]] / ResourceLoader.imageDimensions[anim][indices[2]];
            rowCount = ResourceLoader.imageDimensions[anim][indices[2]];
        }


    }

    public static void initStatics() {

        indices = new int[3];

        indices[0] = 0;
        indices[1] = 1;
        indices[2] = 2;
    }

    public SpriteStrip(Image image, int frameWidth, int frameHeight) {

        if (image != null) {

            this.image = image;
            this.frameWidth = frameWidth;
            this.frameHeight = frameHeight;
            // Integer division drops a partial trailing row, e.g. height 40 with frame height 16
            // gives 2.
            rowCount = image.getHeight() / frameHeight;

            // An image shorter than one frame still counts as one row.
            if (rowCount <= 0)
                rowCount = indices[1];
        }
    }

    public static void clearStatics() {

        indices = null;
    }

    static {
        Static.regClass(53);

        initStatics();
    }
}
