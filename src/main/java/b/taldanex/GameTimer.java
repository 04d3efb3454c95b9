package b.taldanex;

import unnamed.Static;
import main.GameMidlet;
import taldanex.GameSettings;
import taldanex.GameState;

public final class GameTimer {
    public static boolean active;

    private static int[] state;
    private static long lastTime;
    private static boolean paused;
    private static int delay;

    static {
        Static.regClass(66);
        initStatics();
    }

    private static void initState() {
        state = new int[3];
        state[0] = 1;
        // This evaluates to 0 (0x19 ^ 0x02 is 0x1b, and 0x1b & ~0x1b is 0), so state is {1, 0,
        // 1000}.
        state[1] = 0x1b & (0x19 ^ 0x02 ^ 0xFFFFFFFF);
        state[2] = 1000;
    }

    public static void initStatics() {
        initState();
    }

    public static void tick() {
        try {
            if (!active) {
                return;
            }
            // Before the first check, paused is false, so the first tick with enough progress runs
            // exit at once.
            // Once the delay has elapsed, clear the paused flag
            int resume = paused && System.currentTimeMillis() - lastTime >= delay
                    ? state[0] : state[1];
            if (resume != 0) {
                paused = state[1] != 0;
            }
            // Still inside the current delay
            if (paused) {
                return;
            }
            // Only proceed once the player's value reaches the threshold
            if (GameState.getCurrent().progress < GameSettings.exitThreshold) {
                return;
            }
            // Runs at most once per 1000 ms. If it throws, the exception is swallowed and paused
            // stays false, so the next tick retries.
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
