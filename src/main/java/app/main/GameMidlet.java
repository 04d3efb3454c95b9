package app.main;

import app.Static;
import app.taldanex.Scene;
import app.taldanex.Window;
import app.taldanex.Config;
import app.taldanex.Engine;
import app.taldanex.Loader;
import app.taldanex.Renderer;

import lib.MIDlet;

public class GameMidlet extends MIDlet {
  public static boolean ready;
  private static boolean running;
  public static String keyA;
  public static String keyB;

  private static int[] codes;
  public static int code;

  public static GameMidlet instance;

  public static int count;

  // registers this class with the runtime before the static fields are set up
  static {
    Static.regClass(135);
    cinitclone();
  }

  public final void exit() {
    int[] haha = codes;
    // With codes from cinitclone, codes[1] is 0, so active becomes false.
    Renderer.active = haha[1] != 0;
    System.gc();
    notifyDestroyed();
  }

  protected void pauseApp() {
  }

  protected void destroyApp(boolean arg0) {
  }

  public GameMidlet() {
    instance = this;
  }

  public void startApp() {
    if (!running) {
      BitGrid grid = new BitGrid();
      new Thread(grid).start();

      Scene scene = Scene.create();
      Window window = Window.create();
      scene.window = window;

      Scene scene1 = Scene.getInstance();
      Window window1 = Window.create();
      scene1.window = window1;

      Scene.getInstance().enabled = codes[1] != 0;
      Engine.init();
      BitGrid.engine = new Engine();
      Renderer.update(instance);
      // codes[2] is 1, so running turns true and later startApp calls, such as a resume after
      // pauseApp, skip this setup.
      running = codes[2] != 0;
    }
  }

  public static void cinitclone() {
    codes = new int[] {14445, 0, 1};
    keyB = Config.read("59445C490205021E5141405503");

    code = codes[0];

    Loader.load();
  }

  /**
   * Once codes is null, exit or startApp would throw NullPointerException until cinitclone runs
   * again.
   */
  public static void clears() {
    ready = false;
    running = false;
    keyA = null;
    keyB = null;
    codes = null;
    code = 0;
    instance = null;
    count = 0;
  }
}
