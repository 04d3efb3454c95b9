package app.taldanex;

import unnamed.Static;
import main.FrameProcessor;
import taldanex.ScreenGraphics;

import javax.microedition.lcdui.Image;

/**
 * Represents a Sprite that stores graphic information together with animations per frame.
 */
public final class Sprite
{
	/**
	 * Registers the class and prepares the shared timing table.
	 */
	static
	{
		Static.regClass(16);
		initTiming();
		// Fills params at class load, before any constructor runs.
		initStatics();
	}

	/**
	 * Image of the sprite.
	 */
	public Image image;

	/**
	 * Animation counter, advanced by one step every timing period.
	 */
	public int tick;

	/**
	 * Copy of the animation counter, updated whenever it advances.
	 */
	public int lastTick;

	/**
	 * Count value given to the constructor.
	 */
	public int count;

	/**
	 * Sprite constructor for simple implementation.
	 *
	 * @param _image The Image of the sprite.
	 * @param _count The count value stored with the sprite.
	 */
	public Sprite(final Image _image, final int _count)
	{
		image = _image;
		count = _count;

		//Prepare tick timing.
		tick = timing[0];
		lastTick = timing[0];
		index = _count;

		// Needs params set; after clearStatics() this throws NullPointerException.
		frame = params[0];
		prevFrame = params[0];
	}

	/**
	 * Draws one frame of the sprite and advances the animation counter once per timing period.
	 * Nothing is drawn when the painter reports a value equal to the timing step for the image.
	 *
	 * @param g         The painter to draw with.
	 * @param transform Passed through to the painter.
	 * @param frame     Frame index; multiplied by width to get the source offset.
	 * @param x         Passed through to the painter.
	 * @param y         Passed through to the painter.
	 * @param width     Frame width.
	 * @param height    Frame height.
	 * @param anchor    Passed through to the painter.
	 */
	public final void blit(final ScreenGraphics g, final int transform, final int frame, final int x, final int y, final int width, final int height, final int anchor)
	{
		// timing[2] is 1, so the frame is skipped whenever the painter reports 1 for this image.
		if (ScreenGraphics.scaledImageWidth(image) != timing[2])
		{
			// Source offset is frame index times frame width, e.g. frame 3 at width 16 starts at
			// 48.
			g.drawRegionAt(image, frame * width, width, height, transform, x, y, anchor);

			// With a period of 1000, the counter advances by 1 only on frames that are multiples
			// of 1000, including frame 0.
			if (FrameProcessor.tick % timing[1] == 0)
			{
				tick += timing[2];
				lastTick = tick;
			}
		}
	}

	/**
	 * Draws the whole image at the given coordinates and advances the animation counter once per timing period.
	 *
	 * @param g - The painter to draw with.
	 * @param transform - The transform passed to the painter.
	 * @param x - The sprite Coordinate X on screen.
	 * @param y - The sprite Coordinate Y on screen.
	 * @param anchor - The anchor passed to the painter.
	 */
	public final void blit(final ScreenGraphics g, final int transform, final int x, final int y, final int anchor)
	{
		// Unlike the frame overload, this draws without checking the painter value first.
		g.drawRegionAt(image, timing[0], ScreenGraphics.scaledImageWidth(image), ScreenGraphics.scaledImageHeight(image), transform, x, y, anchor);

		if (FrameProcessor.tick % timing[1] == 0)
		{
			tick += timing[2];
			lastTick = tick;
		}
	}

	/**
	 * Shared timing values: start value, period in frames and step.
	 */
	private static int[] timing;

	/**
	 * Creates the shared timing table.
	 */
	public static void initTiming()
	{
		timing = new int[3];

		// Evaluates to 0, since a value ANDed with its own complement clears every bit; the
		// counter starts at 0.
		timing[0] = 0x21 & (0x21 ^ -1);
		timing[1] = 1000;
		timing[2] = 1;
	}

	/**
	 * Releases the shared timing table.
	 */
	public static void clearTiming()
	{
		// After this, the constructor and both blit overloads throw NullPointerException until
		// initTiming runs again.
		timing = null;
	}

	// The strip's counter under the names drawStep and drawFrame use.
	public int frame;
	public int prevFrame;
	public int index;

	public static void initStatics() {
		params = new int[3];
		// 0x21 & 0xffffffde clears both set bits, so frames start at 0.
		params[0] = 0xffffffde & 0x21;
		params[1] = 1000;
		params[2] = 1;
	}

	public static void clearStatics() {
		params = null;
	}

	public final void drawStep(ScreenGraphics g, int transform, int x, int y, int anchor) {
		g.drawRegionAt(image, params[0], ScreenGraphics.scaledImageWidth(image), ScreenGraphics.scaledImageHeight(image), transform, x, y, anchor);

		// Advances params[2] (1) frame every params[1] (1000) ticks.
		if (FrameProcessor.tick % params[1] == 0) {
			frame += params[2];
			prevFrame = frame;
		}
	}

	public final void drawFrame(ScreenGraphics g, int transform, int frame, int x, int y, int width, int height, int anchor) {
		// Images with exactly one frame are skipped.
		if (ScreenGraphics.scaledImageWidth(image) == params[2])
			return;

		g.drawRegionAt(image, frame * width, width, height, transform, x, y, anchor);

		if (FrameProcessor.tick % params[1] == 0) {
			this.frame += params[2];
			prevFrame = this.frame;
		}
	}

	private static int[] params;
}
