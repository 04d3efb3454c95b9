package app.taldanex;

import unnamed.Static;

public final class DelayedRunner implements Runnable {
    private static int[] flags;
    private Controller controller;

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
        if (this.controller.state.enabled) {
            // Start failures are ignored; the reset and handler still run.
            try {
                Session.prepare(this.controller.state).start();
            } catch (Exception e2) {
            }
            // flags hold 1 and 0, so pending becomes true, enabled and busy false.
            Session.pending = flags[0] != 0;
            this.controller.state.enabled = flags[1] != 0;
            this.controller.state.busy = flags[1] != 0;
            this.controller.state.handler.handle(this.controller.state.payload);
        }
    }

    DelayedRunner(Controller controller) {
        this.controller = controller;
    }

    public static void clearStatics() {
        flags = null;
    }
}
