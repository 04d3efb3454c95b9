package b.taldanex;

import unnamed.Static;
import taldanex.GameState;
import taldanex.HeroService;

public final class PollingThread extends Thread {
   private static int heroId;
   public static boolean running;
   private static int stage;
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
    * Returns false if the shared stage and hero id are unchanged since the last call;
    * otherwise stores the new values and returns true.
    */
   public static boolean recordPlace() {
      if (stage == GameState.currentStage
            && heroId == GameState.currentHeroId) {
         return flags[0] != 0;
      }
      stage = GameState.currentStage;
      heroId = GameState.currentHeroId;
      return flags[1] != 0;
   }

   /**
    * Checks once a second while running is true; any exception, including an interrupt during
    * sleep, ends the thread silently.
    */
   public final void run() {
      try {
         while (running) {
            // Only recordPlace updates stage and heroId, so the stored heroId is passed, and the call
            // repeats each second until recordPlace runs.
            if (stage == GameState.currentStage
                  && heroId != GameState.currentHeroId) {
               HeroService.getInstance().refreshHero(heroId);
            }
            Thread.sleep(1000L);
         }
      } catch (Exception e) {
      }
   }

   public static void clearStatics() {}
}
