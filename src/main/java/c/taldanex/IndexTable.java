/*
 * Keeps a static 18-entry int table that is filled when the class loads, right after the class
 * registers itself.
 */
package c.taldanex;

import taldanex.BasePermutation;

import unnamed.Static;

public final class IndexTable extends BasePermutation {
    private static int[] indexTable;
    
    public static void initStatics() {
        // Each value from 0 to 17 appears exactly once, so the table is a permutation of its own
        // indices.
        indexTable = new int[18];
        indexTable[0] = 2;
        indexTable[1] = 0;
        indexTable[2] = 1;
        indexTable[3] = 5;
        indexTable[4] = 3;
        indexTable[5] = 4;
        indexTable[6] = 10;
        indexTable[7] = 6;
        indexTable[8] = 7;
        indexTable[9] = 8;
        indexTable[10] = 9;
        indexTable[11] = 17;
        indexTable[12] = 11;
        indexTable[13] = 12;
        indexTable[14] = 13;
        indexTable[15] = 14;
        indexTable[16] = 15;
        indexTable[17] = 16;
    }
    
    static {
        // Registration comes before the table is filled.
        Static.regClass(23);
        initStatics();
    }
}
