/*
 * Tests Sprite as a countdown timer, as a bar and as an entry in the scene and overlay lists,
 * drawing it on an off-screen image the size of the canvas and reading back the texts it recorded
 * in Fonts.drawn. The MIDlet is started once for the class, because one test needs the running
 * loop to count a timer down and remove it from Stage.overlays. The draw helper keeps its last
 * image in a static field so that a test can sample its pixels afterwards.
 */
package c.taldanex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

import main.Emulator;
import main.FrameProcessor;
import taldanex.Fonts;
import taldanex.ScreenGraphics;

public class CountdownTimerTest {
    @BeforeClass
    public static void startMidlet() throws Exception {
        Emulator.start();
    }

    private static Image image;

    /** Draws the timer at (0, 0) on a canvas-sized image; returns the texts it drew. */
    private static Object[] draw(Sprite timer) {
        image = Image.createImage(FrameProcessor.screenWidth, FrameProcessor.screenHeight);
        ScreenGraphics g = new ScreenGraphics();
        g.graphics = image.getGraphics();
        g.setColor(0);
        // A black background, so painted white pixels stand out and unpainted ones read as 0.
        g.fillRect(0, 0, FrameProcessor.screenWidth, FrameProcessor.screenHeight);
        synchronized (Fonts.drawn) { // the canvas empties the list each frame
            // Cleared inside the lock so the returned array holds only what this draw added, not
            // texts from a canvas frame.
            Fonts.drawn.removeAllElements();
            timer.draw(g, 0, 0);
            return Fonts.drawn.toArray();
        }
    }

    @Test
    public void countsDownOnceASecondInMinutesOrSecondsAndLeavesItsList() throws Exception {
        Sprite minutes = new Sprite();
        // Under type 3, 125 is shown as 2, the whole minutes in 125 seconds.
        minutes.setup((byte) 3, "M", 125);
        assertArrayEquals(new Object[] {"M 24F"}, draw(minutes)); // 2 minutes (unit 4F)
        final Sprite seconds = new Sprite();
        seconds.setup((byte) 4, "S", 2);
        assertArrayEquals(new Object[] {"S 21B"}, draw(seconds)); // 2 seconds (unit 1B)
        Stage.overlays.addElement(seconds); // the host's list; the canvas counts it down
        // Just over a second, so the loop has counted the timer down once, from 2 to 1.
        Thread.sleep(1100);
        assertArrayEquals(new Object[] {"S 11B"}, draw(seconds));
        // Once the count runs out, the loop removes the timer from the host's list.
        Emulator.waitFor(new Emulator.Condition() {
            public boolean holds() {
                return !Stage.overlays.contains(seconds);
            }
        });
    }

    @Test
    public void barTypePaintsItsBar() throws Exception {
        // Type 14 draws no text, only a bar.
        Sprite bar = new Sprite((short) 14, 100);
        Scene.active = bar;
        assertEquals(0, draw(bar).length);
        // The bar is 80 pixels wide, centred, 80 pixels above the bottom; the read starts one
        // pixel left of it, so row[0] and row[81] are the unpainted black on either side.
        int x = FrameProcessor.screenWidth / 2 - 40, y = FrameProcessor.screenHeight - 80;
        int[] row = new int[82];
        image.getRGB(row, 0, 82, x - 1, y, 82, 1);
        assertEquals(0, row[0] & 0xFFFFFF);
        assertEquals(0xFFFFFF, row[1] & 0xFFFFFF);
        assertEquals(0xFFFFFF, row[80] & 0xFFFFFF);
        assertEquals(0, row[81] & 0xFFFFFF);
        // Cleared so that later tests do not find this bar as the active scene.
        Scene.active = null;
    }

    @Test
    public void findersFindByType() {
        // The two kinds of finder search different lists: a type-7 sprite that sits only in
        // Stage.overlays is not found by findSprite, and the type-6 one in Scene.sprites is not an
        // overlay.
        Sprite running = new Sprite((short) 6, 60), pending = new Sprite((short) 7, 60);
        Scene.sprites.addElement(running);
        Stage.overlays.addElement(pending);
        assertSame(running, Sprite.findSprite(6));
        assertTrue(Sprite.hasSpriteOfType(6));
        assertNull(Sprite.findSprite(7));
        assertSame(pending, Sprite.findOverlay(7));
        assertTrue(Sprite.hasOverlayOfType(7));
        assertFalse(Sprite.hasOverlayOfType(6));
    }
}
