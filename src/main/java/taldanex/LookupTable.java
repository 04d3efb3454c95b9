package taldanex;

/**
 * Holds one shared integer table, filled in place by cinitclone.
 */
public final class LookupTable {

    // Fills the shared code table with its fixed values.
    public static void cinitclone() {
        // Each call assigns a new 29-slot array, indices 0 to 28, so references taken before the
        // call still point at the old array.
        codes = new int[29];

        codes[0] = 0;
        codes[1] = 0xFF0000;
        codes[2] = 1;
        codes[3] = 2;
        codes[4] = -1;
        codes[5] = 3;
        codes[6] = 4;
        codes[7] = 6;
        codes[8] = -1000;
        codes[9] = 5;
        codes[10] = 7;
        codes[11] = 9;
        codes[12] = 30;
        codes[13] = 8;
        codes[14] = 100;
        codes[15] = 101;
        codes[16] = 10;
        codes[17] = 60;
        codes[18] = 173;
        codes[19] = 32;
        codes[20] = 33;
        codes[21] = 39;
        codes[22] = 40;
        codes[23] = 41;
        codes[24] = 42;
        codes[25] = 11;
        codes[26] = 20;
        codes[27] = 21;
        codes[28] = 23;
    }

}
