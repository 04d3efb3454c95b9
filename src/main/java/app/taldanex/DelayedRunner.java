package app.taldanex;

import unnamed.Static;

public final class DelayedRunner implements Runnable {
    private static int[] flags;
    private Controller helper;

    static {
        Static.regClass(19);
        initStatics();
    }

    public static void initStatics() {
        flags = new int[2];
        flags[0] = 1;
        flags[1] = 0;
    }

    // Waits 20 seconds, then shuts the session down if it is still enabled.
    @Override // java.lang.Runnable
    public final void run() {
        // An interrupt only shortens the wait.
        try {
            Thread.sleep(20000L);
        } catch (InterruptedException e) {
        }
        if (this.helper.state.enabled) {
            // Start failures are ignored; the reset and handler still run.
            try {
                Session.prepare(this.helper.state).start();
            } catch (Exception e2) {
            }
            // flags hold 1 and 0, so pending becomes true, enabled and busy false.
            Session.pending = flags[0] != 0;
            this.helper.state.enabled = flags[1] != 0;
            this.helper.state.busy = flags[1] != 0;
            this.helper.state.handler.handle(this.helper.state.payload);
        }
    }

    DelayedRunner(Controller controller) {
        this.helper = controller;
    }

    public static void clearStatics() {
        flags = null;
    }
}
