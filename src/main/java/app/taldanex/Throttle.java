/*
 * Sends one message naming the main hero, at most once per interval, each time tick is called
 * while enabled is true. The message goes out under a temporary controller mode, and the hero's
 * own saved mode is set back afterwards. All state lives in static fields that every caller
 * shares, and the values array is filled when the class loads. Nothing here schedules itself, so
 * something else must call tick repeatedly.
 */
package app.taldanex;

import unnamed.Static;
import taldanex.GameController;
import taldanex.Hero;
import taldanex.LimitedVector;

public final class Throttle
{
    /**
     * Slots: [0] pause flag after a send, [1] pause flag on resume, [2] last sendMessage argument,
     * [3] temporary mode, [4] pause length in milliseconds.
     */
    private static int[] values;
    public static boolean enabled;
    /**
     * Starts false, so the first enabled tick sends at once.
     */
    private static boolean paused;
    private static long lastTime;
    private static int delay;
    
    public static void initStatics() {
        initValues();
    }
    
    public static void tick() {
        try {
            if (!Throttle.enabled) {
                return;
            }
            // Once the interval has passed, clear the flag so the requests are sent again
            int resume = (Throttle.paused && System.currentTimeMillis() - Throttle.lastTime >= Throttle.delay)
                    ? Throttle.values[0]
                    : Throttle.values[1];
            if (resume != 0) {
                // resume is nonzero only after the interval has elapsed, so this reopens sending.
                Throttle.paused = (Throttle.values[1] != 0);
            }
            // Example: after a send at time 0 with delay 44000, every tick before 44000 returns
            // here.
            if (Throttle.paused) {
                return;
            }
            GameController.getInstance().setMode(Throttle.values[3]);
            Hero hero = Hero.getMain();
            try {
                LimitedVector group = new LimitedVector("");
                group.addElement(hero);
                // A failed send is swallowed, so the mode is still restored and the pause still
                // starts.
                GameController.getInstance().sendMessage(new LimitedVector(""), group, Throttle.values[2]);
            }
            catch (Exception ex) {}
            GameController.getInstance().setMode(Hero.getMain().profile.settings.mode);
            Throttle.paused = (Throttle.values[0] != 0);
            Throttle.lastTime = System.currentTimeMillis();
            // Re-read on every send, so a change to values[4] applies from the next interval.
            Throttle.delay = Throttle.values[4];
        }
        catch (Exception ex) {}
    }
    
    private static void initValues() {
        (Throttle.values = new int[5])[0] = 1;
        // x & ~x is always 0, so a nonzero resume always clears the flag.
        Throttle.values[1] = 0xa & (0xa ^ -1);
        Throttle.values[2] = -1;
        Throttle.values[3] = 7;
        Throttle.values[4] = 44000;
    }
    
    public static void clearStatics() {
    }
    
    static {
        // Runs once on class load, so values is filled before any tick.
        Static.regClass(120);
        initStatics();
    }
}
