/*
 * Draws onto the emulator's own display image to test FrameBuffer, which steps through the rows of
 * a strip image as the canvas tick changes, and HeroTable, whose marker moves with the tick. A
 * second test checks that SpriteStrip draws its last row for a state past the end of the strip.
 * The first test stops the game loop so that only it sets FrameProcessor.tick.
 */
package taldanex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.awt.image.BufferedImage;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Test;
import org.microemu.device.DeviceFactory;
import org.microemu.device.j2se.J2SEDeviceDisplay;
import org.microemu.device.j2se.J2SEMutableImage;

import main.Emulator;
import main.FrameProcessor;

public class EffectsStripMarkerTest {
    /** An 8 x 16 strip: frame (row) 0 red above frame 1 green. */
    private static Image redOverGreen() {
        Image strip = Image.createImage(8, 16);
        Graphics g = strip.getGraphics();
        g.setColor(0xFF0000);
        g.fillRect(0, 0, 8, 8);
        g.setColor(0x00FF00);
        g.fillRect(0, 8, 8, 8);
        return strip;
    }

    @Test
    public void stripFrameAdvancesOnTheTickAndTheMarkerBobs() throws Exception {
        Emulator.start();
        GameCanvas.running = false; // hold the game loop so the test sets the tick
        // Gives the loop time to see the flag and stop before the tick is set.
        Thread.sleep(100);
        J2SEMutableImage screen = (J2SEMutableImage) ((J2SEDeviceDisplay) DeviceFactory.getDevice()
                .getDeviceDisplay()).getDisplayImage();
        ScreenGraphics g = new ScreenGraphics();
        g.graphics = screen.getGraphics();
        FrameBuffer buffer = new FrameBuffer(redOverGreen(), 8);
        FrameProcessor.tick = 999;
        // At tick 999 the scroll stays 0, and the red first row shows at (12, 12), inside the 8 x
        // 8 area drawn at (10, 10).
        buffer.render(g, 0, buffer.scroll, 10, 10, 8, 8, Graphics.TOP | Graphics.LEFT);
        assertEquals(0, buffer.scroll);
        assertEquals(0xFF0000, ((BufferedImage) screen.getImage()).getRGB(12, 12) & 0xFFFFFF);
        FrameProcessor.tick = 1000;
        buffer.render(g, 0, buffer.scroll, 10, 10, 8, 8, Graphics.TOP | Graphics.LEFT);
        // At tick 1000 each render draws the row it is passed and then advances, so the second
        // call draws row 1, green, and leaves the scroll at 2.
        buffer.render(g, 0, buffer.scroll, 10, 10, 8, 8, Graphics.TOP | Graphics.LEFT);
        assertEquals(2, buffer.scroll); // one frame on each render at tick 1000
        assertEquals(0x00FF00, ((BufferedImage) screen.getImage()).getRGB(12, 12) & 0xFFFFFF);

        HeroTable marker = new HeroTable();
        marker.pitch = 5;
        marker.depth = 30;
        HeroSprites.drawn.removeAllElements();
        FrameProcessor.tick = 3;
        marker.render();
        FrameProcessor.tick = 7;
        marker.render();
        // The third value is the depth plus 3 at tick 3 and plus 4 at tick 7, so the marker bobs
        // with the tick.
        assertArrayEquals(new int[] {60, 5, 33, 1}, (int[]) HeroSprites.drawn.elementAt(0));
        assertArrayEquals(new int[] {60, 5, 34, 1}, (int[]) HeroSprites.drawn.elementAt(1));
    }

    @Test
    public void spriteStripDrawsAStatePastItsRowsAsTheLastRow() throws Exception {
        Emulator.start();
        Image target = Image.createImage(8, 8);
        ScreenGraphics g = new ScreenGraphics();
        g.graphics = target.getGraphics();
        // State 5 is past the strip's two rows, so the last row, green, is drawn.
        new SpriteStrip(redOverGreen(), 8, 8).draw(5, 0, 0, 0, Graphics.TOP | Graphics.LEFT, g);
        assertEquals(0x00FF00, Emulator.pixel(target, 4, 4));
    }
}
