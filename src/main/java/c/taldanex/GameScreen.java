package c.taldanex;

import unnamed.Static;
import javax.microedition.midlet.MIDlet;
import taldanex.GameAssets;
import taldanex.GameTimer;
import taldanex.GameWorld;
import taldanex.ScreenGraphics;
import main.FrameProcessor;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;

/**
 *  a simpler canvas to work with, no ignore/paint screen overrides..
 */
public abstract class GameScreen extends Canvas implements Runnable {
	public static volatile boolean running;
	private static int[] consts;

	static {
		Static.regClass(115);
		initStatics();
	}

	public GameScreen(){
		setFullScreenMode(consts[0] != 0);
		int width = super.getWidth();
		int height = super.getHeight();
		if (width * height >= consts[1]) ScreenGraphics.scale = consts[0];
		else if (width * height >= consts[2]) ScreenGraphics.scale = consts[0];
		else if (width * height > consts[3])  ScreenGraphics.scale = consts[0];
		else ScreenGraphics.scale = consts[0];
	}

	protected abstract void onDrag(int x, int y);
	
	protected abstract void onPress(int x, int y);
	
	protected abstract void onRelease(int x, int y);
	
	protected abstract void update();
	
	public int getWidth() {
		return super.getWidth();
	}
	
	public int getHeight() {
		return super.getHeight();
	}
	
	/**
	 * Touch points are divided by ScreenGraphics.scale so subclasses get them in the same units as
	 * getScaledWidth and getScaledHeight.
	 */
	protected final void pointerPressed(int x, int y) {
		onPress(x/ScreenGraphics.scale, y/ScreenGraphics.scale);
	}

	protected final void pointerReleased(int x, int y) {
		onRelease(x/ScreenGraphics.scale, y/ScreenGraphics.scale);
	}
	
	protected final void pointerDragged(int x, int y) {
		onDrag(x/ScreenGraphics.scale, y/ScreenGraphics.scale);
	}

	/** Fills the constant table used by this screen. */
	public static void initStatics() {
		(consts = new int[5])[0] = 1;
		consts[1] = 2073600;
		consts[2] = 691200;
		consts[3] = 153600;
		consts[4] = 0x1e & (0x1e ^ -1);
	}
	
	public final int getScaledWidth() {
		int w = super.getWidth();
		// consts[4] is 0 and consts[0] is 1, so only a partial pixel rounds up: width 241 at scale
		// 2 gives 120 + 1 = 121.
		return w/ScreenGraphics.scale+(w%ScreenGraphics.scale==0?consts[4]:consts[0]);
	}

	public final int getScaledHeight() {
		int h = super.getHeight();
		return h/ScreenGraphics.scale+(h%ScreenGraphics.scale==0?consts[4]:consts[0]);
	}
	
	public static void start(MIDlet midlet) {
		GameWorld.reset();
		GameAssets.release();
		Display.getDisplay(midlet).setCurrent(FrameProcessor.mainDisplayable);
	}
	
	public void run() {
		try {
			Thread.sleep(100L);
		}catch(Exception e) {
		}
		running = consts[0] != 0;
		while(running) {
			long frameStart = System.currentTimeMillis();
			update();
			GameTimer.tick();
			repaint();
			serviceRepaints();
			long frameTime = System.currentTimeMillis() - frameStart;	

			// A sleep can end early, so it repeats until one lasts the full 27 - frameTime ms. A frame of
			// 27 ms or more still sleeps 1 ms.
			try{
				// wait out the rest of a 27 ms frame
				if(frameTime<27L)
					do{frameStart=System.currentTimeMillis();
				Thread.sleep(27L-frameTime);
				}while((System.currentTimeMillis()-frameStart)<(27L-frameTime));
				else
					Thread.sleep(1L);
			}catch (Exception e) {e.printStackTrace();}
		}
	}
	public static void clearStatics() {
		// The run loop stops after its current frame. getScaledWidth, getScaledHeight and the
		// constructor then need initStatics() again.
		running = false;
		consts = null;
	}
}
