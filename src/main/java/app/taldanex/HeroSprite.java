package app.taldanex;

import unnamed.Static;
import app.main2.GameCanvas;

import javax.microedition.lcdui.Image;

public final class HeroSprite {
    public Image image;
    public int frame;
    public int prevFrame;
    public int index;

    public static void cinitclone() {
        params = new int[3];
        // 0x21 & 0xffffffde clears both set bits, so frames start at 0.
        params[0] = 0xffffffde & 0x21;
        params[1] = 1000;
        params[2] = 1;
    }

    public static void clears() {
        params = null;
    }

    public HeroSprite(Image img, int index) {
        image = img;
        this.index = index;

        // Needs params set; after clears() this throws NullPointerException.
        frame = params[0];
        prevFrame = params[0];
    }

    public final void drawStep(Renderer g, int x, int y, int w, int h) {
        g.drawRegion(image, params[0], Renderer.frameCount(image), Renderer.frameSize(image), x, y, w, h);

        // Advances params[2] (1) frame every params[1] (1000) ticks.
        if (GameCanvas.tick % params[1] == 0) {
            frame += params[2];
            prevFrame = frame;
        }
    }

    public final void drawFrame(Renderer g, int x, int y, int w, int h, int frame, int transform, int anchor) {
        // Images with exactly one frame are skipped.
        if (Renderer.frameCount(image) == params[2])
            return;

        g.drawRegion(image, y * frame, frame, transform, x, w, h, anchor);

        if (GameCanvas.tick % params[1] == 0) {
            this.frame += params[2];
            prevFrame = this.frame;
        }
    }

    private static int[] params;

    static {
        Static.regClass(0x10);
        // Fills params at class load, before any constructor runs.
        cinitclone();
    }
}
