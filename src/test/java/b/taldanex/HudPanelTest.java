/*
 * Drives the running MIDlet's canvas and checks what it draws, either by polling the Fonts.drawn
 * text list or by sampling image pixels. Tests set static host state (Session fields, the main
 * Hero, Backlight.detailsEnabled, GameSettings.lowGraphicsOn), then wait with Emulator.waitFor for
 * an expected text in a later frame, or use neverDrawn to require a text to stay absent for
 * several frames. Two tests skip the canvas and call Backlight.paint or Painter directly on an
 * off-screen image. The MIDlet and its statics are shared with other tests, so some tests restore
 * what they changed in finally blocks.
 */
package b.taldanex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import javax.microedition.lcdui.Image;

import org.junit.Test;

import main.Emulator;
import taldanex.Fonts;
import taldanex.GameSettings;
import taldanex.GameTimer;
import taldanex.Hero;
import taldanex.ScreenGraphics;

public class HudPanelTest {
    /**
     * Fixed opening of the coordinates line; the tests append the rest, which changes when the
     * hero's x changes.
     */
    private static final String COORDS = "3C1A8FDD9114F5A189CEF75D10";
    /**
     * Text that is drawn only while the info panel is painted, so its presence in a frame tells
     * whether the panel was drawn.
     */
    private static final String PANEL = "33B1FE868BB3114489CEC33A";

    /** Waits until the canvas has drawn the text in one of its frames. */
    private static void waitForText(final String text) throws InterruptedException {
        Emulator.waitFor(() -> Fonts.drawn.contains(text));
    }

    /** Lets the canvas finish its frame, then draw a few more; none of them may show the text. */
    private static void neverDrawn(String text) throws InterruptedException {
        // Starting two frames ahead skips the frame in progress, which may have drawn the text
        // before the state change; then five frames are sampled every 5 ms, e.g. at frames 10 the
        // checks run while frames is 12 through 16.
        int start = GameTimer.frames + 2, end = start + 5;
        while (GameTimer.frames < start) {
            Thread.sleep(5);
        }
        while (GameTimer.frames < end) {
            assertFalse(text, Fonts.drawn.contains(text));
            Thread.sleep(5);
        }
    }

    /**
     * Gives the main hero fixed stats for the panel lines to show; present sets ready, which the
     * panel needs, and expToLevel divides the experience percentage, so 30 of 120 draws normally
     * and 0 throws.
     */
    private static void companion(boolean present, int exp, int expToLevel) {
        Hero h = Hero.getMain();
        h.hp = 1500;
        h.mp = 40;
        h.attack = 3;
        h.defense = 4;
        h.speed = 5;
        h.exp = exp;
        h.expToLevel = expToLevel;
        h.ready = present;
    }

    @Test
    public void canvasDrawsPlayerAndCoordinatesLinesFromHostStateEachFrame() throws Exception {
        Emulator.start();
        Session.userName = "u";
        Session.serverName = "s";
        Session.version = 7;
        Hero.getMain().x = 12;
        Hero.getMain().y = 34;
        // The player line begins with the user name set above; both lines are built from these
        // statics.
        waitForText("u482Es3548584E2C58410B107");
        waitForText(COORDS + "1248584E34");
        // Changing only x must change the drawn line in a later frame, so the canvas rereads the
        // hero's position each frame.
        Hero.getMain().x = 13;
        waitForText(COORDS + "1348584E34");
    }

    @Test
    public void infoPanelShowsWithFlagAndCompanionOnly() throws Exception {
        Emulator.start();
        companion(true, 30, 120);
        Backlight.detailsEnabled = true;
        waitForText(PANEL);
        // One expected line per shown value for the stats companion set; each must appear in some
        // frame while the panel shows.
        String[] lines = {"3B3854471500", "3C3B544740", "202554473", "233C54474", "3BB1FE5D105",
            "3C395447254D"};
        for (int i = 0; i < lines.length; i++) {
            waitForText(lines[i]);
        }
        // The panel needs both the ready companion and the flag; clearing either one must remove
        // it from the following frames.
        Hero.getMain().ready = false;
        neverDrawn(PANEL);
        Hero.getMain().ready = true;
        waitForText(PANEL);
        Backlight.detailsEnabled = false;
        neverDrawn(PANEL);
    }

    @Test
    public void zeroDivisorInThePercentageThrowsAfterTheOtherLines() throws Exception {
        Emulator.start();
        ScreenGraphics g = new ScreenGraphics();
        g.graphics = Image.createImage(240, 200).getGraphics();
        companion(true, 30, 0);
        Backlight.detailsEnabled = true;
        try {
            // The zero expToLevel makes the percentage division throw, and the catch finds the
            // line drawn before it, so the other lines are drawn before the percentage.
            Backlight.paint(g);
            fail();
        } catch (ArithmeticException e) {
            assertTrue(Fonts.drawn.contains("3BB1FE5D105"));
        } finally {
            // With the flag still on, a hero without the companion stops the canvas from drawing
            // the panel with the zero divisor.
            companion(false, 30, 120);
        }
    }

    @Test
    public void plainDrawingDrawsCharactersAndMapCellsOnlyWhileOn() throws Exception {
        Emulator.start();
        Image img = Image.createImage(100, 60);
        ScreenGraphics g = new ScreenGraphics();
        g.graphics = img.getGraphics();
        Hero foe = new Hero();
        foe.getData().name = "n";
        foe.x = 50;
        foe.y = 60;
        foe.width = 10;
        foe.height = 20;
        foe.state = 1;
        // With low graphics off, checkFlag returns false and leaves the sampled pixel white.
        assertFalse(Painter.checkFlag(foe, g));
        assertEquals(0xFFFFFF, Emulator.pixel(img, 46, 40));
        GameSettings.lowGraphicsOn = true;
        try {
            assertTrue(Painter.checkFlag(foe, g));
            // The drawn colour follows the character's state: red for state 1, yellow for state 0.
            assertEquals(0xFF0000, Emulator.pixel(img, 46, 40));
            foe.state = 0;
            Painter.checkFlag(foe, g);
            assertEquals(0xFFE100, Emulator.pixel(img, 46, 40));
            // A 3 by 1 grid of 24-pixel cells; the sampled row at y 20 alternates between the map
            // colour and white, and x 30 falls in the middle cell, whose value is 0.
            Camera.lastColumn = 3;
            Camera.lastRow = 1;
            TileMap.columns = 3;
            TileMap.tileSize = 24;
            TileMap.tiles = new int[] {1, 0, 2};
            Painter.paint(g);
            assertEquals(0x000066, Emulator.pixel(img, 12, 20));
            assertEquals(0xFFFFFF, Emulator.pixel(img, 30, 20));
            assertEquals(0x000066, Emulator.pixel(img, 48, 20));
            assertEquals(0xFFFFFF, Emulator.pixel(img, 60, 20));
        } finally {
            // Restored so later tests that share the MIDlet draw with normal graphics.
            GameSettings.lowGraphicsOn = false;
        }
    }
}
