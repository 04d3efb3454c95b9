package c.taldanex;

import unnamed.Static;
import taldanex.GameState;
import taldanex.HeroService;

public final class Poller extends Thread {

    public static boolean running;

    private static int lastStage, lastHeroId;

    private static int[] pair;

    static {
        Static.regClass(121);
        initStatics();
    }

    /**
     * pair[0] is returned when values are unchanged and pair[1] when they changed, giving false
     * and true.
     */
    private static void initPair() {
        pair = new int[2];
        pair[0] = 0;
        pair[1] = 1;
    }

    public static void initStatics() {
        initPair();
    }

    // Returns true when the tracked game values changed since the last call, and records the new ones.
    public static boolean recordPlace() {
        if (lastStage == GameState.currentStage &&
                lastHeroId == GameState.currentHeroId) {
            return pair[0] != 0;
        } else {
            lastStage = GameState.currentStage;
            lastHeroId = GameState.currentHeroId;
            return pair[1] != 0;
        }
    }

    public final void run() {
        // Any exception, interrupts included, silently ends polling.
        try {
            while (running) {
                // Sends the last recorded hero id, not the current one.
                if (lastStage == GameState.currentStage && lastHeroId != GameState.currentHeroId) {
                    HeroService.getInstance().refreshHero(lastHeroId);
                }
                Thread.sleep(1000L);
            }
        }
        catch (Exception e)
        {
        }
    }

    public static void clearStatics() {
    }
}
