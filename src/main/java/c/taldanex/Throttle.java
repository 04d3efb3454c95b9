package c.taldanex;

import unnamed.Static;
import main.GameMidlet;
import taldanex.GameSettings;
import taldanex.GameState;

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

static private void initState() {
    state = new int[3];
    state[0] = 1;
    // Evaluates to 0: 0x19 ^ 2 is 0x1b, and 0x1b masked with its complement clears every bit.
    state[1] = 0x1b & (0x19 ^ 2 ^ -1);
    state[2] = 1000;
}

    public static void initStatics() {
        initState();
    }

    // Exits the game at most once per delay, and only once progress reaches the threshold.
    public static void tick() {
        try {
            if (!enabled) {
                return;
            }
            // While paused, only an elapsed delay selects state[0] (1), which clears paused.
            // Otherwise state[1] (0) leaves paused unchanged.
            int resume = (paused
                    && (System.currentTimeMillis() - lastTime) >= delay)
                ? state[0]
                : state[1];
            if (resume != 0) {
                paused = (state[1] != 0);
            }
            if (paused) {
                return;
            }
            if (GameState.getCurrent().progress < GameSettings.exitThreshold) {
                return;
            }
            GameMidlet.instance.exit();
            delay = state[2];
            paused = (state[0] != 0);
            lastTime = System.currentTimeMillis();
        } catch (Exception e) {
        }
    }

    public static void clearStatics() {
    }
}
