/*
 * Checks two jobs of StringTable: placing points on a ring through a private rounds step reached
 * by reflection, and a chained step whose advance emits an effect into its sink every ten levels.
 * Fields are set directly, so each expected value can be worked out by hand.
 */
package taldanex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Method;

import org.junit.BeforeClass;
import org.junit.Test;

import main.Emulator;

public class EffectsAuraTest {
    @BeforeClass
    public static void startMidlet() throws Exception {
        Emulator.start();
    }

    @Test
    public void pointsTurnOnTheRing() throws Exception {
        StringTable aura = new StringTable();
        aura.radius = 20 << 10; // fixed point
        aura.centerX = 50;
        aura.centerY = 60;
        aura.angleStep = 40;
        aura.cosOffsets = new int[3];
        aura.sinOffsets = new int[3];
        aura.pointsX = new int[3];
        aura.pointsY = new int[3];
        Method rounds = StringTable.class.getDeclaredMethod("applyRounds");
        rounds.setAccessible(true);
        // One round places the three points at angle, angle + 40 and angle + 80, then moves the
        // angle on by 3 * 40 = 120.
        rounds.invoke(aura);
        assertEquals(120, aura.angle);
        // x is the centre plus the radius times the sine, cut to a whole number: 50 + 20 * 0.643 =
        // 62.9 gives 62 and 50 + 20 * 0.985 = 69.7 gives 69.
        assertArrayEquals(new int[] {50, 62, 69}, aura.pointsX); // 0, 40 and 80 degrees
        assertEquals(40, aura.pointsY[0]); // 0 degrees: straight above the centre
        rounds.invoke(aura); // 120, 160 and 200 degrees
        for (int i = 0; i < 3; i++) {
            int dx = aura.pointsX[i] - 50, dy = aura.pointsY[i] - 60;
            // A tolerance of 80 on the squared distance leaves room for fixed-point rounding.
            assertTrue(Math.abs(dx * dx + dy * dy - 400) < 80); // still 20 from the centre
        }
    }

    @Test
    public void chainedStepEmitsItsEffectEveryTenLevels() {
        StringTable step = new StringTable();
        step.holder = new AuraHolder();
        step.holder.listeners.addElement(step);
        step.owner = new AuraOwner();
        step.sink = new EffectSink();
        // One pending step starting at phase 10 with a cap of 100; 25 advances reach just two
        // multiples of ten.
        step.pending = 1;
        step.phase = 10;
        step.phaseLimit = 100;
        step.shift = 1;
        step.offset = 50;
        step.offsetLimit = 50;
        step.capacity = 1000;
        for (int i = 0; i < 25; i++) {
            step.advance();
        }
        assertEquals(2, step.sink.emitted.size()); // at levels 10 and 20
        // Between the two emissions only the second value changes, by 10 (15, then 25); the first,
        // third and fourth stay the same.
        assertArrayEquals(new int[] {114, 20 - 5, 50 - 30, 1}, (int[]) step.sink.emitted.elementAt(0));
        assertArrayEquals(new int[] {114, 30 - 5, 50 - 30, 1}, (int[]) step.sink.emitted.elementAt(1));
    }
}
