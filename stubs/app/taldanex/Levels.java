// Stand-in for the game client's direction table of projectile images (host code): the level of an
// angle, and the frame and transform of each level, and its random source, set by a run or a test.
package app.taldanex;

import java.util.Random;

public class Levels {
    /** Level i covers the values from bounds[i - 1] up to bounds[i]. */
    public static int[] bounds = new int[0];
    public static byte[] frameIndices = new byte[1];
    public static int[] offsets = new int[1];
    public static Random random = new Random();

    public static int lookup(int value) {
        int level = 0;
        while (level < bounds.length && value >= bounds[level]) {
            level++;
        }
        return level;
    }
}
