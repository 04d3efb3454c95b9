/*
 * Builds a fixed 18-entry index table once, when the class loads.
 */
package taldanex;

import unnamed.Static;

public final class BitPermutation extends BasePermutation {
    private static int[] permutation;

    static {
        Static.regClass(23);
        initStatics();
    }

    // Fills the fixed 18-entry permutation table.
    public static void initStatics() {
        (permutation = new int[18])[0] = 2;
        // Runs 0-2, 3-5, 6-10 and 11-17 each start with their own last index, then count up from
        // the run's first index, e.g. 10, 6, 7, 8, 9.
        permutation[1] = 0;
        permutation[2] = 1;
        permutation[3] = 5;
        permutation[4] = 3;
        permutation[5] = 4;
        permutation[6] = 10;
        permutation[7] = 6;
        permutation[8] = 7;
        permutation[9] = 8;
        permutation[10] = 9;
        permutation[11] = 17;
        permutation[12] = 11;
        permutation[13] = 12;
        permutation[14] = 13;
        permutation[15] = 14;
        permutation[16] = 15;
        permutation[17] = 16;
    }
}
