package main;

import javax.microedition.lcdui.Image;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import taldanex.GameCanvas;
import taldanex.GameTimer;

/**
 * Starts main.GameMidlet once per test run in MicroEmulator's headless device, as the README's
 * headless command does, and waits until its game loop runs.
 */
public final class Emulator {
    private static boolean started;

    public static synchronized void start() throws InterruptedException {
        if (!started) {
            started = true;
            System.setProperty("java.awt.headless", "true");
            Headless.main(new String[] {"--appclassloader", "system", "main.GameMidlet"});
        }
        // The first frame loads the stored settings (GameSettings and RecordScreen, whose class
        // inits refer to each other): a test that reached RecordScreen while the loop thread was
        // in GameSettings' init would deadlock with it.
        waitFor(new Condition() {
            public boolean holds() {
                return FrameProcessor.instance != null && GameCanvas.running && GameTimer.frames > 0;
            }
        });
    }

    /** The device's display, which hands key and pointer events to the current screen. */
    public static DisplayAccess display() {
        return MIDletBridge.getMIDletAccess(GameMidlet.instance).getDisplayAccess();
    }

    /** The RGB colour of one pixel of an image. */
    public static int pixel(Image image, int x, int y) {
        int[] rgb = new int[1];
        image.getRGB(rgb, 0, 1, x, y, 1, 1);
        return rgb[0] & 0xFFFFFF;
    }

    public interface Condition {
        boolean holds();
    }

    /** Waits up to five seconds for the condition; fails the test if it never holds. */
    public static void waitFor(Condition condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.holds()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in 5 s");
            }
            Thread.sleep(10);
        }
    }
}
