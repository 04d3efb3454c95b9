/*
 * Draws an image through ScreenGraphics, either one frame of a horizontal strip or the whole
 * image, and advances scroll by a step whenever the shared tick reaches a multiple of the
 * interval. The static timing table must be set by initStatics before construction or drawing.
 */
package taldanex;

import javax.microedition.lcdui.Image;

import main.FrameProcessor;

import unnamed.Static;

public final class FrameBuffer {
	public int frameSize;
	public int scroll;
	public int lastScroll;
	public Image frameImage;
	private static int[] timing;

	public final void render(ScreenGraphics g, int transform, int frame, int x, int y, int width,
			int height, int anchor) {
		// An image whose scaled width equals the step (1) is neither drawn nor scrolled.
		if (g.scaledImageWidth(this.frameImage) != timing[2]) {
			// Frames sit side by side, so frame 3 of width 16 starts at source x 48.
			g.drawRegionAt(this.frameImage, frame * width, width, height, transform, x, y, anchor);
			// Scroll moves only on ticks divisible by 1000, such as 0 or 2000.
			if (FrameProcessor.tick % timing[1] == 0) {
				this.scroll += timing[2];
				this.lastScroll = this.scroll;
			}
		}

	}

	public FrameBuffer(Image frameImage, int frameSize) {
		this.frameImage = frameImage;
		this.frameSize = frameSize;
		this.scroll = timing[0];
		this.lastScroll = timing[0];
	}

	public final void renderAt(ScreenGraphics g, int transform, int x, int y, int anchor) {
		g.drawRegionAt(this.frameImage, timing[0], g.scaledImageWidth(this.frameImage),
				g.scaledImageHeight(this.frameImage), transform, x, y, anchor);
		if (FrameProcessor.tick % timing[1] == 0) {
			this.scroll += timing[2];
			this.lastScroll = this.scroll;
		}

	}

	static {
		Static.regClass(16);
		initStatics();
	}

	// timing[0]: start scroll, timing[1]: tick interval, timing[2]: scroll step
	public static void initStatics() {
		timing = new int[3];
		// Evaluates to 0, so scroll starts at zero.
		timing[0] = 0x21 & ~0x21;
		timing[1] = 1000;
		timing[2] = 1;
	}

	public static void clearStatics() {
		// Until initStatics runs again, constructing or rendering throws NullPointerException.
		timing = null;
	}

}
