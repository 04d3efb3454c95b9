/*
 * Steps Physics.update by hand on a screen-sized image and uses reflection to reach its private
 * timer and item list. It follows one firework from launch, through the burst, to a single dot's
 * movement, trail, drawing and removal. Each call is a single update, so the test forces state
 * (the timer past the climb, a dot due to move) instead of waiting.
 */
package c.taldanex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.lang.reflect.Field;
import java.util.Vector;

import javax.microedition.lcdui.Image;

import org.junit.Test;

import main.Emulator;
import main.FrameProcessor;
import taldanex.DotPalette;
import taldanex.ScreenGraphics;
import taldanex.StateHolder;

public class EffectsFireworksTest {
    @Test
    public void rocketBurstsIntoDotsThatFallWithATwoPointTrailAndLeavePastTheirLimit() throws Exception {
        Emulator.start();
        Image screen = Image.createImage(FrameProcessor.screenWidth, FrameProcessor.screenHeight);
        ScreenGraphics g = new ScreenGraphics();
        g.graphics = screen.getGraphics();
        Physics.update(g); // launches a rocket
        Field timer = Physics.class.getDeclaredField("timer");
        timer.setAccessible(true);
        timer.setInt(null, 33); // past its 32 steps of climbing
        Physics.update(g);
        Field items = Physics.class.getDeclaredField("items");
        items.setAccessible(true);
        Vector dots = ((DotPalette) ((Vector) items.get(null)).elementAt(0)).dots;
        assertEquals(72, dots.size());
        StateHolder dot = (StateHolder) dots.elementAt(0); // angle 0: it moves along x only
        // time 1 with lastTime 0 makes the dot due, so the next update advances its time to 2.
        dot.time = 1;
        dot.lastTime = 0; // due to move
        int startX = dot.startX, startY = dot.startY;
        Physics.update(g);
        assertEquals(2, dot.time);
        // Position is worked out from the start point: at time 2 the dot has gone 2 * speed along
        // x.
        assertEquals(startX + dot.speed * 2, dot.x);
        assertEquals(startY - 2, dot.y); // gravity 1: 2 * 2 / 2 below its start
        assertEquals(0, dot.prevX[0]); // the trail: where it was, and before that its start
        assertEquals(startX, dot.prevX[1]);
        Physics.update(g);
        // The dot is drawn at its origin minus its position, so larger x and y values give smaller
        // screen coordinates.
        assertEquals(dot.color, Emulator.pixel(screen, dot.originX - dot.x, dot.originY - dot.y));
        dot.y = -201; // fell past its limit
        // This update drops the dot that has fallen past its limit from the burst's list.
        Physics.update(g);
        assertFalse(dots.contains(dot));
    }
}
