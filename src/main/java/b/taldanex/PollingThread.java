package b.taldanex;

import unnamed.Static;
import taldanex.GameState;
import taldanex.HeroService;

public final class PollingThread extends Thread {
   private static int state;
   public static boolean running;
   private static int mode;
   /**
    * Holds 0 and 1; the checks below read these in place of boolean literals.
    */
   private static int[] flags;

   static {
      Static.regClass(121);
      initStatics();
   }

   private static void initFlags() {
      (flags = new int[2])[0] = 0;
      flags[1] = 1;
   }

   public static void initStatics() {
      initFlags();
   }

   /**
    * Returns false if the shared mode and state are unchanged since the last call;
    * otherwise stores the new values and returns true.
    */
   public static boolean isRunning() {
      if (mode == GameState.currentStage
            && state == GameState.currentHeroId) {
         return flags[0] != 0;
      }
      mode = GameState.currentStage;
      state = GameState.currentHeroId;
      return flags[1] != 0;
   }

   /**
    * Checks once a second while running is true; any exception, including an interrupt during
    * sleep, ends the thread silently.
    */
   public final void run() {
      try {
         while (running) {
            // Only isRunning updates mode and state, so the stored state is passed, and the call
            // repeats each second until isRunning runs.
            if (mode == GameState.currentStage
                  && state != GameState.currentHeroId) {
               HeroService.getInstance().refreshHero(state);
            }
            Thread.sleep(1000L);
         }
         return;
      } catch (Exception e) {
         return;
      }
   }

   public static void clearStatics() {}
}
