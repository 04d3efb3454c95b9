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

  // Runs the controller action once, then waits for the delay before it may run again.
  public static void update() {
    // If perform throws, paused stays false, so the next call retries.
    try {
      if (!enabled)
        return;
      // flag is 1 only when paused and the delay has elapsed, which unpauses.
      int flag = paused && System.currentTimeMillis() - lastTime >= delay
          ? state[0]
          : state[1];
      if (flag != 0)
        paused = state[1] != 0;
      if (paused)
        return;
      if (GameState.getCurrent().progress < GameSettings.exitThreshold) {
        return;
      }
      GameMidlet.instance.exit();
      int newDelay = state[2];
      paused = state[0] != 0;
      lastTime = System.currentTimeMillis();
      delay = newDelay;
    } catch (Exception e) {
    }
  }

  public static void clearStatics() {
  }
}
