/*
 * Checks that GameMidlet.exit clears GameCanvas.running at once, that the frame count stops
 * growing after a short wait, and that the emulator bridge no longer holds a context for the
 * MIDlet.
 */
package main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.microemu.MIDletBridge;

import taldanex.GameCanvas;
import taldanex.GameTimer;

public class ExitTest {
    @Test
    public void exitStopsTheLoopAndEndsTheMidlet() throws Exception {
        Emulator.start();
        GameMidlet.instance.exit();
        assertFalse(GameCanvas.running);
        // The first sleep lets a frame already in progress finish before the count is sampled.
        Thread.sleep(200);
        int frames = GameTimer.frames;
        Thread.sleep(200);
        assertEquals(frames, GameTimer.frames);
        assertNull(MIDletBridge.getMIDletContext(GameMidlet.instance));
    }
}
