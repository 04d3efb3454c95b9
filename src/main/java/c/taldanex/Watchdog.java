package c.taldanex;

import unnamed.Static;

import app.taldanex.Controller;
import app.taldanex.Session;

public final class Watchdog implements Runnable {
    private static int[] flags;
    private Controller controller;

    static {
        Static.regClass(19);
        initStatics();
    }

    public static void initStatics() {
        flags = new int[2];
        flags[0] = 1;
        // 4 ^ -1 equals ~4, so this is 4 & ~4 = 0, read as false.
        flags[1] = 4 & (4 ^ -1);
    }

    // After a 20 second delay, restarts an enabled connection and resets its state flags
    public final void run() {
        // An interrupt only cuts the wait short; the restart still follows.
        try {
            Thread.sleep(20000L);
        } catch (InterruptedException ignored) {
        }
        if (controller.state.enabled) {
            try {
                // Failures here are ignored, and the flags are reset anyway.
                Session.prepare(controller.state).start();
            } catch (Exception ignored) {
            }
            Session.pending = flags[0] != 0;
            controller.state.enabled = flags[1] != 0;
            controller.state.busy = flags[1] != 0;
            controller.state.handler.handle(controller.state.payload);
        }
    }

    Watchdog(Controller controller) {
        this.controller = controller;
    }

    public static void clearStatics() {
        flags = null;
    }
}
