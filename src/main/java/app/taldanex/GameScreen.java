package app.taldanex;

import unnamed.Static;
import javax.microedition.midlet.MIDlet;
import main.FrameProcessor;
import taldanex.GameAssets;
import taldanex.GameTimer;
import taldanex.GameWorld;
import taldanex.ScreenGraphics;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;

/**
 * Abstract class providing common game loop and scaled pointer input.
 */
public abstract class GameScreen extends Canvas implements Runnable {

  /** flag controling game loop execution */
  public static volatile boolean running;

  static {
    Static.regClass(115);
    // Must run before any screen is built, since the constructor and run() read sizes.
    initSizes();
  }

  /**
   * Loads the game, resets it and shows the menu screen.
   * @param m MIDlet this screen belongs to
   */
  public static void start(MIDlet m) {
    // load resources
    GameWorld.reset();
    // set up default game values
    GameAssets.release();
    // show menu screen
    Display.getDisplay(m).setCurrent(FrameProcessor.mainDisplayable);
  }

  /**
   * Abstract game method called every timeframe.
   */
  protected abstract void tick();

  /**
   * Creates new screen and sets scaling parameters.
   */
  public GameScreen() {
    // enable full screen mode
    setFullScreenMode(sizes[0] != 0);
    // take actual screen size
    int width = super.getWidth();
    int height = super.getHeight();
    // every screen size class currently uses the same scale
    if (width * height >= sizes[1]) {
      ScreenGraphics.scale = sizes[0];
      return;
    }
    if (width * height >= sizes[2]) {
      ScreenGraphics.scale = sizes[0];
      return;
    }
    if (width * height > sizes[3]) {
      ScreenGraphics.scale = sizes[0];
      return;
    }
    ScreenGraphics.scale = sizes[0];
  }

  /**
   * Main game loop. Updates game state by calling
   * {@link GameScreen#tick()} method and calls repaint methods
   * after that. Each loop cycle takes <code>timeframe</code> time at 
   * minimum, if processing takes less then additional sleep is used.
   * Loop stops only by setting {@link GameScreen#running} to false. 
   */
  public void run() {
    try {
      Thread.sleep(100);
    } catch(Exception e) {}
    running = sizes[0] != 0;
    // Integer division gives 27 ms per frame, about 37 frames per second.
    int timeframe = 1000 / 37;
    while (running) {
      // timestamp (milliseconds) before processing
      long time = System.currentTimeMillis();
      // time used by processing the frame in milliseconds
      long elapsed;
      // this is the main part, update game elements
      tick();
      // flush input state
      GameTimer.tick();
      // redraw the screen
      this.repaint();
      // Blocks until painting finishes, so elapsed includes drawing time.
      this.serviceRepaints();
      // throttle to given frame rate
      elapsed = System.currentTimeMillis() - time;
      try {
        if (elapsed < timeframe) {
          long sleepStart;
          // Sleeps again if the sleep returned before the remaining time had passed.
          do {
            sleepStart = System.currentTimeMillis();
            Thread.sleep(timeframe - elapsed);
          } while ((System.currentTimeMillis() - sleepStart)
          < (timeframe - elapsed));
        } else {
          // Still yields briefly when a frame overran, so other threads get to run.
          Thread.sleep(1);
        }
      } catch(Exception e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Gets height scaled according to current scaling.
   * @return height in scaled coordinates
   */
  public final int scaledHeight() {
    int height = super.getHeight();
    // With sizes[0] = 1 this rounds up, e.g. scale 2 and height 321 gives 160 + 1 = 161.
    return height / ScreenGraphics.scale
    + (height % ScreenGraphics.scale == 0 ? sizes[4] : sizes[0]);
  }


  /**
   * Gets width scaled according to current scaling.
   * @return width in scaled coordinates
   */
  public final int scaledWidth() {
    int width = super.getWidth();
    return width / ScreenGraphics.scale
    + (width % ScreenGraphics.scale == 0 ? sizes[4] : sizes[0]);
  }

  protected final void pointerPressed(int x, int y) {
    pressAt(x / ScreenGraphics.scale, y / ScreenGraphics.scale);
  }

  protected final void pointerReleased(int x, int y) {
    releaseAt(x / ScreenGraphics.scale, y / ScreenGraphics.scale);
  }

  protected final void pointerDragged(int x, int y) {
    dragAt(x / ScreenGraphics.scale, y / ScreenGraphics.scale);
  }

  protected abstract void pressAt(int x, int y);

  protected abstract void releaseAt(int x, int y);

  protected abstract void dragAt(int x, int y);

  public int getWidth() {
    return super.getWidth();
  }

  public int getHeight() {
    return super.getHeight();
  }

  public static void initSizes() {
    sizes = new int[5];
    sizes[0] = 1;
    sizes[1] = 2073600;
    sizes[2] = 691200;
    sizes[3] = 153600;
    sizes[4] = 0;
  }

  /**
   * Stops the game loop and releases static state so it can be
   * freed by the GC.
   */
  public static void clearStatics() {
    running = false;
    // initSizes() must be called again before a new screen is created or run() starts.
    sizes = null;
  }

  /**
   * Declared without an initializer so the value set by the static block above is kept; adding "=
   * ..." here would overwrite it after initSizes runs.
   */
  private static int sizes[];
}
