/*
 * Checks the MIDlet's lifecycle and input path through the emulator: startApp shows
 * FrameProcessor.instance and keeps the loop running, a pause followed by a start reuses the
 * canvas without setting up again, and pointer events from the device display reach the canvas
 * scaled down by ScreenGraphics.scale. The pointer helper resets FrameProcessor.pointerKind before
 * each event and waits for the canvas to set it, so each assertion sees the coordinates of that
 * event.
 */
package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Display;

import org.junit.Test;

import taldanex.GameCanvas;
import taldanex.GameTimer;
import taldanex.Renderer;
import taldanex.ScreenGraphics;

public class GameMidletTest {
    @Test
    public void startShowsTheMainCanvasAndRunsTheLoop() throws Exception {
        Emulator.start();
        assertSame(FrameProcessor.instance, Display.getDisplay(GameMidlet.instance).getCurrent());
        assertTrue(FrameProcessor.instance.isShown());
        final int frames = GameTimer.frames;
        final int ticks = FrameProcessor.tick;
        Emulator.waitFor(new Emulator.Condition() {
            public boolean holds() {
                // Both counters must move more than two steps, so the timer's frames and the
                // canvas tick are both advancing.
                return GameTimer.frames > frames + 2 && FrameProcessor.tick > ticks + 2;
            }
        });
    }

    @Test
    public void secondStartAfterPauseDoesNotSetUpAgain() throws Exception {
        Emulator.start();
        FrameProcessor canvas = FrameProcessor.instance;
        // initCount counts setup runs, so an unchanged count after pause and start means setup did
        // not run again.
        int inits = Renderer.initCount;
        GameMidlet.instance.pauseApp();
        GameMidlet.instance.startApp();
        assertSame(canvas, FrameProcessor.instance);
        assertEquals(inits, Renderer.initCount);
    }

    @Test
    public void pointerEventsReachTheCanvasDividedByTheScale() throws Exception {
        Emulator.start();
        int scale = ScreenGraphics.scale;
        // With scale 2, device coordinates are halved by integer division, e.g. 7, 3 becomes 3, 1.
        ScreenGraphics.scale = 2;
        try {
            pointer('p', 40, 60);
            assertEquals(20, FrameProcessor.pointerX);
            assertEquals(30, FrameProcessor.pointerY);
            pointer('d', 10, 8);
            assertEquals(5, FrameProcessor.pointerX);
            pointer('r', 7, 3);
            assertEquals(3, FrameProcessor.pointerX);
            assertEquals(1, FrameProcessor.pointerY);
        } finally {
            // Restored so that later tests read pointer positions at the normal scale.
            ScreenGraphics.scale = scale;
        }
    }

    /** Sends one pointer event through the device and waits until the canvas got it. */
    private static void pointer(final char kind, int x, int y) throws InterruptedException {
        // Reset so the wait below is satisfied by this event, not by the kind left from the
        // previous call.
        FrameProcessor.pointerKind = 0;
        if (kind == 'p') {
            Emulator.display().pointerPressed(x, y);
        } else if (kind == 'd') {
            Emulator.display().pointerDragged(x, y);
        } else {
            Emulator.display().pointerReleased(x, y);
        }
        Emulator.waitFor(new Emulator.Condition() {
            public boolean holds() {
                return FrameProcessor.pointerKind == kind;
            }
        });
    }
}
