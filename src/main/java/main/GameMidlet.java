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
   public static String  host;
   private static int[]  codes;
   public static int     port;
   public static GameMidlet instance;
   public static int     startIndex;

   /**
    * The static block runs initStatics when the class loads, so codes exists before startApp or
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
      GameMidlet.codes = new int[3];
      GameMidlet.codes[0] = 14445;
      GameMidlet.codes[1] = 0;
      GameMidlet.codes[2] = 1;
      GameMidlet.host = taldanex.StringCodec.decode("59445C490205021E5141405503");
      GameMidlet.port = GameMidlet.codes[0];
      Painter.init();
   }

   public final void exit()
   {
      // codes[1] is 0, so this clears GameCanvas.running before the MIDlet is destroyed.
      GameCanvas.running = GameMidlet.codes[1] != 0;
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
         Engine.getEngine().screen = Screen.getScreen();
         Engine.getEngine().screen = Screen.getScreen();
         Engine.getEngine().enabled = GameMidlet.codes[1] != 0;
         Renderer.init();
         FrameProcessor.renderer = new Renderer();
         GameCanvas.show(GameMidlet.instance);
         // codes[2] is 1, so later startApp calls after a pause skip the setup.
         GameMidlet.started = GameMidlet.codes[2] != 0;
      }
      return;
   }

   /**
    * This leaves codes null, so initStatics must run again before startApp or exit.
    */
   public static void clearStatics()
   {
      GameMidlet.exiting = false;
      GameMidlet.started = false;
      GameMidlet.exitKey = null;
      GameMidlet.host = null;
      GameMidlet.codes = null;
      GameMidlet.port = 0;
      GameMidlet.instance = null;
      GameMidlet.startIndex = 0;
   }
}
