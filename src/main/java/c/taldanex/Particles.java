/*
 * Builds a list of StateHolder particles that all start at one point, each with a random speed and
 * a colour drawn from an eight-entry palette. Every constant comes from a static table that the
 * class initializer fills through initTable(), and clearStatics() drops it. resourceStream opens
 * classpath resources.
 */
package c.taldanex;

import unnamed.Static;
import taldanex.StateHolder;

import java.io.InputStream;
import java.util.Random;
import java.util.Vector;

public final class Particles {
    private static int[] table;
    Vector items;
    private Random random;
    private int[] palette;

    static {
        Static.regClass(116);
        // Runs when the class loads, so any constructor call sees a filled table.
        initTable();
    }

    public static void initTable() {
        // Odd indices 1 to 15 name palette slots 0 to 7, and the following even index holds each
        // slot's colour. Index 1 is 0 because anything ANDed with 0 is 0.
        table = new int[18];
        table[0] = 8;
        table[1] = 0 & (0x5a ^ 0xffffffff);
        table[2] = 0xff0000 & 0xffffffff;
        table[3] = 1;
        table[4] = 0xffff00 & 0xffffffff;
        table[5] = 2;
        table[6] = 0xff00 & 0xffffffff;
        table[7] = 3;
        table[8] = 0xffffff & 0xffffffff;
        table[9] = 4;
        table[10] = 0xff & 0xffffffff;
        table[11] = 5;
        table[12] = 0xffff & 0xffffffff;
        table[13] = 6;
        table[14] = 0xf0f0f0 & 0xffffffff;
        table[15] = 7;
        table[16] = 0xc0c0c0 & 0xffffffff;
        table[17] = 72;
    }

    public static InputStream resourceStream(String name) {

        return "".getClass()
                .getResourceAsStream(name);
    }

    public Particles() {

    }

    /**
     * Reads the static table, so after clearStatics() this throws NullPointerException until initTable()
     * runs again.
     */
    public Particles(final int x, final int y) {
        random = new Random();
        items = new Vector();
        // This gives table[0], or 8, slots.
        palette = new int[table[0]];
        palette[table[1]] = table[2];
        palette[table[3]] = table[4];
        palette[table[5]] = table[6];
        palette[table[7]] = table[8];
        palette[table[9]] = table[10];
        palette[table[11]] = table[12];
        palette[table[13]] = table[14];
        palette[table[15]] = table[16];
        // One particle every 5 steps, with a random speed and a random palette colour
        for (int i = table[1]; i < table[17]; ++i) {
            // The loop runs 72 times. Math.abs of a remainder by 8 gives 0 to 7, so speed is 3 to
            // 10 and the colour index stays inside the palette.
            items.addElement(new StateHolder(
                    x,
                    y,
                    Math.abs(random.nextInt() % table[0]) + table[7],
                    i * table[11],
                    this.palette[Math.abs(random.nextInt() % this.palette.length)]));
        }

    }

    public static void clearStatics() {
        // The static block never runs again, so only an explicit initTable() call restores the
        // table.
        table = null;
    }
}
