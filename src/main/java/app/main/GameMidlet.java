package app.main;

import taldanex.StringCodec;

import unnamed.Static;
import taldanex.Engine;
import taldanex.Screen;
import taldanex.Renderer;
import taldanex.Painter;
import taldanex.GameCanvas;
import main.FrameProcessor;

import javax.microedition.midlet.MIDlet;

public class GameMidlet extends MIDlet {
  public static boolean ready;
  private static boolean started;
  public static String keyA;
  public static String host;

  private static int[] codes;
  public static int port;

  public static GameMidlet instance;

  public static int count;

  // registers this class with the runtime before the static fields are set up
  static {
    Static.regClass(135);
    initStatics();
  }

  public final void exit() {
    // With codes from initStatics, codes[1] is 0, so GameCanvas.running becomes false.
    GameCanvas.running = codes[1] != 0;
    System.gc();
    notifyDestroyed();
  }

  protected void pauseApp() {
  }

  protected void destroyApp(boolean unconditional) {
  }

  public GameMidlet() {
    instance = this;
  }

  public void startApp() {
    if (!started) {
      new Thread(new FrameProcessor()).start();

      Engine.getEngine().screen = Screen.getScreen();

      Engine.getEngine().screen = Screen.getScreen();

      Engine.getEngine().enabled = codes[1] != 0;
      Renderer.init();
      FrameProcessor.renderer = new Renderer();
      GameCanvas.show(instance);
      // codes[2] is 1, so started turns true and later startApp calls, such as a resume after
      // pauseApp, skip this setup.
      started = codes[2] != 0;
    }
  }

  public static void initStatics() {
    codes = new int[] {14445, 0, 1};
    host = StringCodec.decode("59445C490205021E5141405503");

    port = codes[0];

    Painter.init();
  }

  /**
   * Once codes is null, exit or startApp would throw NullPointerException until initStatics runs
   * again.
   */
  public static void clearStatics() {
    ready = false;
    started = false;
    keyA = null;
    host = null;
    codes = null;
    port = 0;
    instance = null;
    count = 0;
  }
}
