/*
 * Animates fireworks: each update call flies a rocket in a straight line from its launch angle,
 * bursts it into one new DotPalette once its timer passes 32, and moves and draws every spark of
 * that firework with a two-point trail. All state is static and shared between calls. initStatics
 * must run before update, and clearStatics empties everything again. The rocket timer advances by
 * at most one per call, and only after 150 ms.
 */
package c.taldanex;

import unnamed.Static;
import main.FrameProcessor;
import taldanex.DotPalette;
import taldanex.HeroOffsets;
import taldanex.ScreenGraphics;
import taldanex.StateHolder;

import java.util.Random;
import java.util.Vector;

public final class Physics {
    /**
     * Fireworks on screen; the only add follows removeAllElements, so it holds at most one
     * DotPalette.
     */
    private static Vector items;
    private static int offsetX;
    private static int timer;
    private static int posX;
    /**
     * Last three rocket x positions, newest at index 0; reset fills them with offsetX.
     */
    private static int[] prevX;
    private static Random random;
    private static int speed;
    private static int posY;
    private static int[] prevY;
    /**
     * Constant table read everywhere; consts[1] is 0 because 0xa & ~0xa clears every bit, so it
     * serves as zero index, start value and false.
     */
    private static int[] consts;
    private static long lastTime;
    private static int angle;
    private static boolean active;
    private static long interval;

    static {
        Static.regClass(42);
        initStatics();
    }

    public static void update(ScreenGraphics g) {
        if (active) {
            // Shifts the history oldest-first (2 from 1, then 1 from 0, then 0 from current); the
            // reverse order would copy one value into every slot.
            prevY[consts[2]] = prevY[consts[3]];
            prevX[consts[2]] = prevX[consts[3]];
            prevY[consts[3]] = prevY[consts[1]];
            prevX[consts[3]] = prevX[consts[1]];
            prevY[consts[1]] = posY;
            prevX[consts[1]] = posX;
            // Gravity is multiplied by 0, so the path is straight: with angle 80, speed 16, timer
            // 10, x = 0.1736*160 + offsetX = 27 and y = 157 after truncation.
            posX = (int) (Math.cos(angle
                    * Math.PI / 180.0)
                    * speed
                    * timer)
                    + offsetX;
            posY = (int) (speed
                    * Math.sin(angle
                    * Math.PI / 180.0)
                    * timer
                    - 0.0F
                    * timer
                    * timer
                    / 2.0F);
            // With one tick per 150 ms, the burst needs 33 ticks, roughly 5 seconds.
            if (System.currentTimeMillis() - lastTime >= interval) {
                timer += consts[3];
                lastTime = System.currentTimeMillis();
            }
        }
        // the rising rocket bursts into a new firework at a random place
        if (timer > consts[4] && active) {
            // Clearing active here lets the launch block below start a new rocket in this same
            // call.
            active = consts[1] != 0;
            items.removeAllElements();
            items.addElement(new DotPalette(
                    HeroOffsets.lookup(consts[5], FrameProcessor.screenWidth - consts[5]),
                    HeroOffsets.lookup(FrameProcessor.screenHeight - consts[6], FrameProcessor.screenHeight)));
        }
        g.setColor(consts[1]);
        g.fillRect(consts[1], consts[1], consts[1], consts[1]);
        g.setColor(consts[9]);
        for (int i = consts[1]; i < items.size(); i++) {
            DotPalette firework = (DotPalette) items.elementAt(i);
            for (int j = consts[1]; j < firework.dots.size(); j++) {
                StateHolder spark;
                if ((spark = (StateHolder) firework.dots.elementAt(j)).y < consts[10]) {
                    // Decrementing j stops the following spark from being skipped; the removed
                    // spark is still drawn once in this pass.
                    firework.dots.removeElementAt(j--);
                }
                // Offsets are subtracted from the origin, so a larger y draws higher on screen.
                StateHolder.drawDot(g,
                        spark.originX - spark.x,
                        spark.originY - spark.y,
                        spark.color);
                // trail of the previous positions
                for (int k = consts[1]; k < consts[2]; k++) {
                    StateHolder.drawDot(g,
                            spark.originX - spark.prevX[k],
                            spark.originY - spark.prevY[k],
                            spark.color);
                }
                // Each spark keeps its own clock and interval, independent of the rocket's.
                if (spark.moving
                        && System.currentTimeMillis() - spark.lastTime >= spark.interval) {
                    spark.time += consts[3];
                    spark.lastTime = System.currentTimeMillis();
                    spark.prevX[consts[3]] = spark.prevX[consts[1]];
                    spark.prevY[consts[3]] = spark.prevY[consts[1]];
                    spark.prevX[consts[1]] = spark.x;
                    spark.prevY[consts[1]] = spark.y;
                    spark.x = (int) (Math.cos(spark.angle
                            * Math.PI / 180.0)
                            * spark.speed
                            * spark.time)
                            + spark.startX;
                    // The gravity term bends the path down until y drops below -200 and the spark
                    // is removed.
                    spark.y = (int) (spark.speed
                            * Math.sin(spark.angle
                            * Math.PI / 180.0)
                            * spark.time
                            - spark.gravity
                            * spark.time
                            * spark.time
                            / 2.0F)
                            + spark.startY;
                }
            }
        }
        if (!active) {
            // launch a new rocket at one of three angles
            int choice;
            // nextInt() % 3 lies in -2..2 and its absolute value in 0..2, so choice is always -5,
            // -6 or -7, and exactly one branch fires, picking angle 80, 120 or 60 degrees.
            if ((choice = -(Math.abs(random.nextInt() % consts[0]) + consts[7])) == consts[11] && !active) {
                offsetX = consts[1];
                angle = consts[12];
                active = consts[3] != 0;
                reset();
                return;
            }
            if (choice == consts[13] && !active) {
                angle = consts[14];
                offsetX = consts[1];
                active = consts[3] != 0;
                reset();
                return;
            }
            if (choice == consts[15] && !active) {
                angle = consts[16];
                offsetX = consts[1];
                active = consts[3] != 0;
                reset();
            }
        }
    }

    /**
     * Starts a fresh launch at speed 16 and timer 0, with the history at the launch point rather
     * than the previous rocket's last positions.
     */
    private static void reset() {
        speed = consts[17];
        timer = consts[1];
        for (int i = consts[1]; i < consts[0]; i++) {
            prevY[i] = consts[1];
            prevX[i] = offsetX;
        }
        active = consts[3] != 0;
    }

    /**
     * Builds the constant table first because every other initial value here is read from it.
     */
    public static void initStatics() {
        consts = new int[18];
        consts[0] = 3;
        consts[1] = 0xa & (0xa ^ -1);
        consts[2] = 2;
        consts[3] = 1;
        consts[4] = 32;
        consts[5] = 50;
        consts[6] = 100;
        consts[7] = 5;
        consts[8] = 72;
        consts[9] = 16711680;
        consts[10] = -200;
        consts[11] = -5;
        consts[12] = 80;
        consts[13] = -7;
        consts[14] = 60;
        consts[15] = -6;
        consts[16] = 120;
        consts[17] = 16;
        random = new Random();
        items = new Vector();
        prevX = new int[consts[0]];
        prevY = new int[consts[0]];
        active = consts[1] != 0;
        lastTime = 0L;
        interval = 150L;
    }

    /**
     * After this call, initStatics must run again before update is used.
     */
    public static void clearStatics() {
        items = null;
        offsetX = 0;
        timer = 0;
        posX = 0;
        prevX = null;
        random = null;
        speed = 0;
        posY = 0;
        prevY = null;
        consts = null;
        lastTime = 0L;
        angle = 0;
        active = false;
        interval = 0L;
    }
}
