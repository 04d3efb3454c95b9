package main;

import taldanex.Engine;
import taldanex.Screen;
import taldanex.Renderer;
import taldanex.Painter;
import taldanex.GameCanvas;

import javax.microedition.midlet.MIDlet;

import unnamed.Static;

public class GameMidlet extends MIDlet
{
   public static boolean exiting;
   private static boolean started;
   public static String  exitKey;
   public static String  startKey;
   private static int[]  exitState;
   public static int     exitCode;
   public static GameMidlet instance;
   public static int     startIndex;

   /**
    * The static block runs initStatics when the class loads, so exitState exists before startApp or
    * exit read it.
    */
   static
   {
      Static.regClass(135);
      GameMidlet.initStatics();
   }

   protected void pauseApp()
   {
   }

   public GameMidlet()
   {
      instance = this;
   }
   public static void initStatics()
   {
      GameMidlet.exitState = new int[3];
      GameMidlet.exitState[0] = 14445;
      GameMidlet.exitState[1] = 0;
      GameMidlet.exitState[2] = 1;
      GameMidlet.startKey = taldanex.StringCodec.decode("59445C490205021E5141405503");
      GameMidlet.exitCode = GameMidlet.exitState[0];
      Painter.init();
   }

   public final void exit()
   {
      // exitState[1] is 0, so this clears GameCanvas.running before the MIDlet is destroyed.
      GameCanvas.running = GameMidlet.exitState[1] != 0;
      System.gc();
      this.notifyDestroyed();
      return;
   }

   protected void destroyApp(final boolean unconditional)
   {
   }

   public void startApp()
   {
      // runs the one-time setup only on the first start
      if (!GameMidlet.started)
      {
         new Thread(new FrameProcessor()).start();
         final Engine engine = Engine.getEngine();
         final Screen screen = Screen.getScreen();
         engine.screen = screen;
         final Engine engine2 = Engine.getEngine();
         final Screen screen2 = Screen.getScreen();
         engine2.screen = screen2;
         Engine.getEngine().enabled = GameMidlet.exitState[1] != 0;
         Renderer.init();
         FrameProcessor.renderer = new Renderer();
         GameCanvas.show(GameMidlet.instance);
         // exitState[2] is 1, so later startApp calls after a pause skip the setup.
         GameMidlet.started = GameMidlet.exitState[2] != 0;
      }
      return;
   }

   /**
    * This leaves exitState null, so initStatics must run again before startApp or exit.
    */
   public static void clearStatics()
   {
      GameMidlet.exiting = false;
      GameMidlet.started = false;
      GameMidlet.exitKey = null;
      GameMidlet.startKey = null;
      GameMidlet.exitState = null;
      GameMidlet.exitCode = 0;
      GameMidlet.instance = null;
      GameMidlet.startIndex = 0;
   }
}
