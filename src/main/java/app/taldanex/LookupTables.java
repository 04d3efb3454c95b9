package app.taldanex;

// Fills the static int table with its values and clears the table reference.
public final class LookupTables {

    public static void cinitclone() {
        // A fresh array replaces any earlier one, so calling this again restores all 20 values.
        lookupTable = new int[20];
        // A value ANDed with its own complement is always 0, so slot 0 holds 0.
        lookupTable[0] = 0b111110 & ~(0b111110);
        lookupTable[1] = 1;
        lookupTable[2] = 10;
        lookupTable[3] = -10;
        lookupTable[4] = 2;
        lookupTable[5] = 20;
        lookupTable[6] = 90;
        lookupTable[7] = 0x1000;
        lookupTable[8] = 15;
        lookupTable[9] = 180;
        lookupTable[10] = -180;
        lookupTable[11] = 0x2000;
        lookupTable[12] = 0x400;
        lookupTable[13] = 0x3FF;
        lookupTable[14] = 14;
        lookupTable[15] = 5;
        lookupTable[16] = 360;
        lookupTable[17] = 3;
        lookupTable[18] = 100;
        lookupTable[19] = 0xFF0000;
    }

    public static void clears() {
        // Indexing the table after this throws NullPointerException until cinitclone runs again.
        lookupTable = null;
    }

}
