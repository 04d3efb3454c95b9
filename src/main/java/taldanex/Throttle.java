package taldanex;

import main.GameMidlet;

import unnamed.Static;

public final class Throttle {
  private static int[] state;
  private static long lastTime;
  private static boolean paused;
  public static boolean enabled;
  private static int delay;

  static {
    Static.regClass(66);
    initStatics();
  }

  private static void initState() {
    state = new int[3];
    state[0] = 1;
    // Evaluates to 0: 2 ^ 25 is 27 (0x1b), and the mask clears those bits.
    state[1] = (2 ^ 25) & ~0x1b;
    state[2] = 1000;
  }

  public static void initStatics() {
    initState();
  }

  // Exits the game once the progress reaches GameSettings.exitThreshold, then waits for the delay before it may run again.
  public static void update() {
    // If exit throws, paused stays false, so the next call retries.
    try {
      if (!enabled)
        return;
      // resume is 1 only when paused and the delay has elapsed, which unpauses.
      int resume = paused && System.currentTimeMillis() - lastTime >= delay
          ? state[0]
          : state[1];
      if (resume != 0)
        paused = state[1] != 0;
      if (paused)
        return;
      if (GameState.getCurrent().progress < GameSettings.exitThreshold) {
        return;
      }
      GameMidlet.instance.exit();
      paused = state[0] != 0;
      lastTime = System.currentTimeMillis();
      delay = state[2];
    } catch (Exception e) {
    }
  }

  public static void clearStatics() {
  }
}
