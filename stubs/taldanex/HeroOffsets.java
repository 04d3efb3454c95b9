// Stand-in for the game client's random-range helper (host code): a random value from lo up to hi.
package taldanex;

import java.util.Random;

public class HeroOffsets {
    private static Random random = new Random();

    public static int lookup(int lo, int hi) {
        return hi > lo ? lo + random.nextInt(hi - lo) : lo;
    }
}
