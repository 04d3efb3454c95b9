package taldanex;

/** Background thread that keeps ticking the controller until it is stopped. */
public final class Worker extends Thread {
    public final void run() {
        try {
            for (;;){
                if (Controller.stopped) break;
                Controller.getInstance().tick();
            }
        } catch (Exception ex) {
            // Any exception from tick ends the thread without being reported.
            return;
        }
    }
}
