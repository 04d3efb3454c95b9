/*
 * Polls, through update(), for a session stuck on the start or select view and restarts it. The
 * fields waiting, startTime and delay form a shared timer, so after each action further calls do
 * nothing until a set number of milliseconds has passed. Constants holds every number the logic
 * uses, with entries 0 and 1 serving as false and true, so initConstants must run, as the static
 * block does, before update or startWait is called.
 */
package taldanex;

import main.FrameProcessor;

import unnamed.Static;

public final class TimedGate {
    public static boolean enabled;
    private static int[] constants;
    private static int delay;
    private static long startTime;
    private static boolean waiting;
    private static int counter;

    static {
        Static.regClass(41);
        // Fills constants when the class loads; without it, the first update() would throw a
        // NullPointerException on the null array.
        initStatics();
    }

    // Blocks update() until the given number of milliseconds has passed.
    private static void startWait(int millis) {
        waiting = constants[1] != 0;
        startTime = System.currentTimeMillis();
        delay = millis;
    }

    private static void initConstants() {
        (constants = new int[8])[0] = 0;
        constants[1] = 1;
        constants[2] = 2;
        constants[3] = 2500;
        constants[4] = 30;
        constants[5] = 1000;
        constants[6] = 100;
        constants[7] = 3;
    }

    public static void update() {
        if (enabled) {
            // The wait ends once at least delay ms have passed since startTime; e.g. startTime
            // 10000 and delay 1000 clear waiting at any call from 11000 on.
            if ((waiting
                    && System.currentTimeMillis() - startTime >= delay
                    ? constants[1]
                    : constants[0])
                    != 0) {
                waiting = constants[0] != 0;
            }
            if (!waiting && Session.active) {
                // Enters this branch when the view is neither start nor select, or when any of the
                // four login flags is set; only the start or select view with all four flags false
                // falls through to the restart below.
                if (FrameProcessor.currentView != FrameProcessor.startView
                        && FrameProcessor.currentView != FrameProcessor.selectView
                        || (!ClientState.connecting
                        && !ClientState.loggedIn
                        && !StartScreen.ready
                        && !Session.pending
                        ? constants[0]
                        : constants[1])
                        != 0) {
                    // On any other view nothing happens and no wait is started, so the next call
                    // checks again.
                    if (FrameProcessor.currentView == FrameProcessor.startView
                            || FrameProcessor.currentView == FrameProcessor.selectView) {
                        // After enough ticks on the start or select view, reset the client state
                        if ((counter += constants[1]) >= constants[4]) {
                            counter = constants[0];
                            if (FrameProcessor.startView == null) {
                                FrameProcessor.startView = new StartScreen();
                            }
                            FrameProcessor.showView(FrameProcessor.startView);
                            DataStore.getQueue().clear();
                            DataStore.getCache().reset();
                            DataStore.getQueue().reset();
                            ClientState.connecting = constants[0] != 0;
                            ClientState.loggedIn = constants[0] != 0;
                            StartScreen.ready = constants[0] != 0;
                            Session.pending = constants[0] != 0;
                            StartScreen.selection = (short) constants[0];
                            Session.restart();
                        }
                        startWait(constants[5]);
                    }
                    return;
                }
                // An idle start or select view starts the busy count over.
                counter = constants[0];
                // The start view is only reopened when Session.state equals 2; otherwise the
                // session is restarted and checked again after the longer wait.
                if (Session.state != constants[2]) {
                    Session.restart();
                } else {
                    counter = constants[0];
                    Options.paused = constants[0] != 0;
                    FrameProcessor.prepare();
                    if (FrameProcessor.startView == null) {
                        FrameProcessor.startView = new StartScreen();
                    }
                    FrameProcessor.startView.open();
                    FrameProcessor.startView.refresh();
                }
                // Both paths wait 2500 ms before the next check.
                startWait(constants[3]);
                return;
            }
        }
    }

    public static void initStatics() {
        initConstants();
    }

    public static void clearStatics() {}
}
