package c.taldanex;

public final class LookupTableInit {
    // Fills the static int lookup table with its fixed values.
    public static void cinitclone() {
        (table = new int[29])[0] = 0;
        // Each call swaps in a fresh 29-slot array, so references taken before the call keep the
        // old array.
        table[1] = 16711680;
        table[2] = 1;
        table[3] = 2;
        table[4] = -1;
        table[5] = 3;
        table[6] = 4;
        table[7] = 6;
        table[8] = -1000;
        table[9] = 5;
        table[10] = 7;
        table[11] = 9;
        table[12] = 30;
        table[13] = 8;
        table[14] = 100;
        table[15] = 101;
        table[16] = 10;
        table[17] = 60;
        table[18] = 173;
        table[19] = 32;
        table[20] = 33;
        table[21] = 39;
        table[22] = 40;
        table[23] = 41;
        table[24] = 42;
        table[25] = 11;
        table[26] = 20;
        table[27] = 21;
        // Index 28 is the last slot; adding an entry requires enlarging the array.
        table[28] = 23;
    }
}
