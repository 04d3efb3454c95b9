/*
 * Builds a fixed 18-entry int table in which each value from 0 to 17 appears exactly once, filled
 * right after Static.regClass(23) runs.
 */
package app.taldanex;

import taldanex.BasePermutation;

import unnamed.Static;

// Holds a static table of codes, filled by initStatics() once the class is registered.
public final class CodeTable extends BasePermutation
{
    private static int[] codes;

    static {
        Static.regClass(23);
        initStatics();
    }

    /**
     * Each call replaces codes with a new array holding the same values.
     */
    public static void initStatics() {
        (codes = new int[18])[0] = 2;
        CodeTable.codes[1] = 0;
        CodeTable.codes[2] = 1;
        CodeTable.codes[3] = 5;
        CodeTable.codes[4] = 3;
        CodeTable.codes[5] = 4;
        CodeTable.codes[6] = 10;
        CodeTable.codes[7] = 6;
        CodeTable.codes[8] = 7;
        CodeTable.codes[9] = 8;
        CodeTable.codes[10] = 9;
        CodeTable.codes[11] = 17;
        CodeTable.codes[12] = 11;
        CodeTable.codes[13] = 12;
        CodeTable.codes[14] = 13;
        CodeTable.codes[15] = 14;
        CodeTable.codes[16] = 15;
        CodeTable.codes[17] = 16;
    }
}
