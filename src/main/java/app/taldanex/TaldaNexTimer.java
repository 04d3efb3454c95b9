/*
 * Watchdog that runs when update is called while enabled and a session is active, and keeps the
 * client from staying on the start or select view. Between checks it waits on a timestamp-based
 * pause. If that view stays busy, with a connect, login, ready or pending flag set, for 30 checks,
 * it resets data and flags and restarts the session. If the view is idle, it either restarts the
 * session or reopens the start screen, depending on the session state.
 */
package app.taldanex;

import unnamed.Static;
import main.FrameProcessor;
import taldanex.ClientState;
import taldanex.DataStore;
import taldanex.Options;
import taldanex.Session;
import taldanex.StartScreen;

public final class TaldaNexTimer {
    /**
     * update returns at once unless this is set.
     */
    public static boolean enabled;
    // Pool of the numbers used by this class, read by index
    private static int[] numbers;
    /**
     * Milliseconds that must pass after lastTime before checks resume.
     */
    private static int delay;
    private static long lastTime;
    private static boolean waiting;
    /**
     * Consecutive checks on the start or select view with a flag still set; it returns to 0 when
     * it reaches 30 or when the view is idle.
     */
    private static int stuckTicks;

    static {
        Static.regClass(41);
        // Fills numbers before pause or update can index into it.
        initStatics();
    }

    /**
     * Sets waiting to true and records the time. Later updates skip all checks until at least
     * millis have passed since then.
     */
    private static void pause(int millis) {
        waiting = numbers[1] != 0;
        lastTime = System.currentTimeMillis();
        delay = millis;
    }

    private static void initNumbers() {
        (numbers = new int[8])[0] = 0;
        numbers[1] = 1;
        numbers[2] = 2;
        numbers[3] = 2500;
        numbers[4] = 30;
        numbers[5] = 1000;
        numbers[6] = 100;
        numbers[7] = 3;
    }

    public static void update() {
        if (enabled) {
            // Ends the pause once the delay has elapsed; for example, pause(1000) at 5000 ms keeps
            // waiting at 5999 and clears it at 6000, so checks run in that same call.
            if ((waiting
                    && System.currentTimeMillis() - lastTime >= delay
                    ? numbers[1]
                    : numbers[0])
                    != 0) {
                waiting = numbers[0] != 0;
            }
            if (!waiting && Session.active) {
                // True when another view is shown, or when the connect or login flag, the start
                // screen or the session reports activity or being stuck.
                if (FrameProcessor.currentView != FrameProcessor.startView
                        && FrameProcessor.currentView != FrameProcessor.selectView
                        || (!ClientState.connecting
                        && !ClientState.loggedIn
                        && !StartScreen.ready
                        && !Session.pending
                        ? numbers[0]
                        : numbers[1])
                        != 0) {
                    // On any other view nothing is counted and no pause is set, so the next update
                    // checks again right away.
                    if (FrameProcessor.currentView == FrameProcessor.startView || FrameProcessor.currentView == FrameProcessor.selectView) {
                        // Still stuck after enough checks: reset everything and restart the session
                        if ((stuckTicks += numbers[1]) >= numbers[4]) {
                            stuckTicks = numbers[0];
                            if (FrameProcessor.startView == null) {
                                FrameProcessor.startView = new StartScreen();
                            }
                            FrameProcessor.showView(FrameProcessor.startView);
                            DataStore.getQueue().clear();
                            DataStore.getCache().reset();
                            DataStore.getQueue().reset();
                            // Clears every flag the check above reads, so after the restart the
                            // view counts as idle unless something sets them again.
                            ClientState.connecting = numbers[0] != 0;
                            ClientState.loggedIn = numbers[0] != 0;
                            StartScreen.ready = numbers[0] != 0;
                            Session.pending = numbers[0] != 0;
                            StartScreen.selection = (short) numbers[0];
                            Session.restart();
                        }
                        // Paused whether or not the reset ran.
                        pause(numbers[5]);
                    }
                    return;
                }
                // Nothing is active on the start or select view, so the busy count starts over.
                stuckTicks = numbers[0];
                // In state 2 the start screen is reopened instead of restarting the session.
                if (Session.state != numbers[2]) {
                    Session.restart();
                } else {
                    stuckTicks = numbers[0];
                    Options.paused = numbers[0] != 0;
                    FrameProcessor.prepare();
                    if (FrameProcessor.startView == null) {
                        FrameProcessor.startView = new StartScreen();
                    }
                    FrameProcessor.startView.open();
                    FrameProcessor.startView.refresh();
                }
                // Waits 2500 ms so the restarted session or reopened start screen can settle
                // before the next check.
                pause(numbers[3]);
                return;
            }
        }
    }

    public static void initStatics() {
        initNumbers();
    }

    public static void clearStatics() {}
}
