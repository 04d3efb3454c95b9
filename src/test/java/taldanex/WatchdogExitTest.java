/*
 * Checks that the game loop's exit check ends the MIDlet only with Throttle.enabled on and
 * progress equal to GameSettings.exitThreshold; one below keeps it running.
 */
package taldanex;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.microemu.MIDletBridge;

import main.Emulator;
import main.GameMidlet;

public class WatchdogExitTest {
    @Test
    public void exitOnThresholdEndsTheMidletOnlyWhenOnAndAtTheStoredThreshold() throws Exception {
        Emulator.start();
        GameState.getCurrent().progress = GameSettings.exitThreshold;
        Thread.sleep(300);
        assertTrue(GameCanvas.running);
        Throttle.enabled = true;
        GameState.getCurrent().progress = GameSettings.exitThreshold - 1;
        Thread.sleep(300);
        assertTrue(GameCanvas.running);
        GameState.getCurrent().progress = GameSettings.exitThreshold;
        Emulator.waitFor(() -> !GameCanvas.running);
        Thread.sleep(100);
        // Once the MIDlet has ended, the emulator's bridge has no context for its instance.
        assertNull(MIDletBridge.getMIDletContext(GameMidlet.instance));
    }
}
