/*
 * Drives Bootstrap shots with update() against a Holder whose head and tail Segments act as
 * targets, and reads the shot's private fields (heading, pieces, speed, posX, posY, flying) by
 * reflection. Each test first replaces Effect.ENTRIES with a one-element array holding its own
 * Effect, then builds shots from (100, 100). The first test chases a moving tail until it records
 * an action, then checks the capped speed against far targets; the second checks which segment
 * takes the hit when head is also set.
 */
package app.taldanex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.junit.BeforeClass;
import org.junit.Test;

import main.Emulator;

public class EffectsHomingTest {
    @BeforeClass
    public static void startMidlet() throws Exception {
        Emulator.start();
    }

    /**
     * Reads a private Bootstrap field by name; primitive fields come back boxed, so ints are
     * compared as Integer and flying as Boolean.
     */
    private static Object get(Bootstrap b, String name) throws Exception {
        Field f = Bootstrap.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(b);
    }

    @Test
    public void projectileTurnsAtMost15PerStepSpeedsUpToItsCapHitsAndRunsTheAction() throws Exception {
        Effect kind = new Effect();
        kind.step = 1024; // start speed, 1 unit per step
        // steps is the number of moves per update, which the per-tick turn and speed checks below
        // count in.
        kind.steps = 2;
        kind.trailFrames = new int[3];
        Effect.ENTRIES = new Effect[] {kind};
        Holder owner = new Holder();
        owner.tail = new Segment();
        owner.tail.x = 300;
        owner.tail.y = 100;
        owner.tail.hasAction = true;
        owner.tail.actionId = 9;
        Bootstrap shot = new Bootstrap(owner, 0, new Output(), 100, 100);
        assertEquals(0, get(shot, "heading")); // towards (300, 100)
        owner.tail.x = 110; // the target moves below: the wanted heading is about 90
        owner.tail.y = 400;
        owner.tail.height = 20; // aimed at (110 - 10, 400 - 20 / 2)
        int heading = 0;
        // The loop ends as soon as the tail records an action; the 200-tick bound keeps a shot
        // that never arrives from looping forever, so the checks after the loop fail instead.
        for (int tick = 0; tick < 200 && owner.tail.actions.isEmpty(); tick++) {
            shot.update();
            int now = ((Integer) get(shot, "heading")).intValue();
            assertTrue(Math.abs(now - heading) <= 30); // 15 a step, two steps a tick
            heading = now;
            if (tick >= 1 && owner.tail.actions.isEmpty()) { // two points a tick, each gone after 3 ticks
                assertEquals(4, ((java.util.Vector) get(shot, "pieces")).size());
            }
            if (tick >= 3) {
                assertEquals(8192, get(shot, "speed")); // 1024 more per step up to 8192
            }
        }
        // The hit appends one int[] to the tail's actions, holding the tail's actionId 9 followed
        // by three zeros.
        assertArrayEquals(new int[] {9, 0, 0, 0}, (int[]) owner.tail.actions.elementAt(0));
        int x = ((Integer) get(shot, "posX")).intValue(), y = ((Integer) get(shot, "posY")).intValue();
        // The shot stops within 20 px of the aim point (100, 390), not on the tail's own (110,
        // 400).
        assertTrue(Math.abs(x - 100) < 20 && Math.abs(y - 390) < 20);
        assertEquals(Boolean.FALSE, get(shot, "flying"));

        // At its capped speed it moves 8 px a step either way, however far the target is.
        owner.tail.y = 100;
        owner.tail.height = 0;
        // Runs with the target 5000 px to the left, then to the right; four ticks first let the
        // speed reach its cap, and the fifth tick must then move x by side × 16, 8 px for each of
        // the two steps.
        for (int side = -1; side <= 1; side += 2) {
            owner.tail.x = 100 + side * 5000;
            Bootstrap far = new Bootstrap(owner, 0, new Output(), 100, 100);
            for (int tick = 0; tick < 4; tick++) {
                far.update();
            }
            int before = ((Integer) get(far, "posX")).intValue();
            far.update();
            assertEquals(side * 16, ((Integer) get(far, "posX")).intValue() - before);
        }
    }

    @Test
    public void aReachedLockedTargetRunsItsOwnActionNotTheDefaultTargets() {
        Effect kind = new Effect();
        kind.steps = 1;
        Effect.ENTRIES = new Effect[] {kind};
        Holder owner = new Holder();
        owner.head = new Segment();
        owner.head.x = 110; // aimed at (110 - 10, 100): where the shot starts
        owner.head.y = 100;
        owner.head.hasAction = true;
        owner.head.actionId = 3;
        owner.tail = new Segment();
        owner.tail.hasAction = true;
        // One update is enough because the shot already starts on the head's aim point.
        new Bootstrap(owner, 0, new Output(), 100, 100).update();
        // Only head records the action, even though tail also has hasAction set.
        assertEquals(1, owner.head.actions.size());
        assertEquals(0, owner.tail.actions.size());
    }
}
