package taldanex;

import unnamed.Static;

public final class LinkTable {
    /**
     * This is set during class initialization by initStatics. Calling initStatics again rebuilds the
     * table and reassigns it.
     */
    public static String value;

    /**
     * Fills the table that initStatics reads. Its entries serve both as lengths or indices and as
     * byte values, so changing one entry changes every position or byte that reads it.
     */
    private static void initCodes() {
        codes = new int[75];
        codes[0] = 38;
        codes[1] = 0;
        codes[2] = 104;
        codes[3] = 1;
        codes[4] = 116;
        codes[5] = 2;
        codes[6] = 3;
        codes[7] = 112;
        codes[8] = 4;
        codes[9] = 58;
        codes[10] = 5;
        codes[11] = 47;
        codes[12] = 6;
        codes[13] = 7;
        codes[14] = 8;
        codes[15] = 117;
        codes[16] = 9;
        codes[17] = 110;
        codes[18] = 10;
        codes[19] = 103;
        codes[20] = 11;
        codes[21] = 48;
        codes[22] = 12;
        codes[23] = 52;
        codes[24] = 13;
        codes[25] = 49;
        codes[26] = 14;
        codes[27] = 15;
        codes[28] = 46;
        codes[29] = 16;
        codes[30] = 120;
        codes[31] = 17;
        codes[32] = 18;
        codes[33] = 19;
        codes[34] = 101;
        codes[35] = 20;
        codes[36] = 109;
        codes[37] = 21;
        codes[38] = 22;
        codes[39] = 99;
        codes[40] = 23;
        codes[41] = 111;
        codes[42] = 24;
        codes[43] = 25;
        codes[44] = 26;
        codes[45] = 78;
        codes[46] = 27;
        codes[47] = 82;
        codes[48] = 28;
        codes[49] = 79;
        codes[50] = 29;
        codes[51] = 30;
        codes[52] = 84;
        codes[53] = 31;
        codes[54] = 32;
        codes[55] = 97;
        codes[56] = 33;
        codes[57] = 77;
        codes[58] = 34;
        codes[59] = 35;
        codes[60] = 36;
        codes[61] = 37;
        codes[62] = 56;
        codes[63] = 53;
        codes[64] = 55;
        codes[65] = 51;
        codes[66] = 50;
        codes[67] = 54;
        codes[68] = 57;
        codes[69] = 65;
        codes[70] = 66;
        codes[71] = 67;
        codes[72] = 68;
        codes[73] = 69;
        codes[74] = 70;
    }

    // Builds the string constants byte by byte from the code table.
    public static void initStatics() {
        // This must run first because codes has no initializer and stays null until initCodes
        // assigns it.
        LinkTable.initCodes();
        // Every index stored into below must stay under this length, or the store throws
        // ArrayIndexOutOfBoundsException.
        byte valueBytes[] = new byte[codes[0]];
        valueBytes[codes[1]] = (byte) codes[2];
        valueBytes[codes[3]] = (byte) codes[4];
        valueBytes[codes[5]] = (byte) codes[4];
        valueBytes[codes[6]] = (byte) codes[7];
        valueBytes[codes[8]] = (byte) codes[9];
        valueBytes[codes[10]] = (byte) codes[11];
        valueBytes[codes[12]] = (byte) codes[11];
        valueBytes[codes[13]] = (byte) codes[2];
        valueBytes[codes[14]] = (byte) codes[15];
        valueBytes[codes[16]] = (byte) codes[17];
        valueBytes[codes[18]] = (byte) codes[19];
        valueBytes[codes[20]] = (byte) codes[21];
        valueBytes[codes[22]] = (byte) codes[23];
        valueBytes[codes[24]] = (byte) codes[25];
        valueBytes[codes[26]] = (byte) codes[21];
        valueBytes[codes[27]] = (byte) codes[28];
        valueBytes[codes[29]] = (byte) codes[30];
        valueBytes[codes[31]] = (byte) codes[4];
        valueBytes[codes[32]] = (byte) codes[19];
        valueBytes[codes[33]] = (byte) codes[34];
        valueBytes[codes[35]] = (byte) codes[36];
        valueBytes[codes[37]] = (byte) codes[28];
        valueBytes[codes[38]] = (byte) codes[39];
        valueBytes[codes[40]] = (byte) codes[41];
        valueBytes[codes[42]] = (byte) codes[36];
        valueBytes[codes[43]] = (byte) codes[11];
        valueBytes[codes[44]] = (byte) codes[45];
        valueBytes[codes[46]] = (byte) codes[47];
        valueBytes[codes[48]] = (byte) codes[49];
        valueBytes[codes[50]] = (byte) codes[11];
        valueBytes[codes[51]] = (byte) codes[52];
        valueBytes[codes[53]] = (byte) codes[34];
        valueBytes[codes[54]] = (byte) codes[55];
        valueBytes[codes[56]] = (byte) codes[57];
        valueBytes[codes[58]] = (byte) codes[28];
        valueBytes[codes[59]] = (byte) codes[4];
        valueBytes[codes[60]] = (byte) codes[30];
        valueBytes[codes[61]] = (byte) codes[4];
        // The bytes are converted with the platform default charset, and only this first string is
        // kept in value.
        value = new String(valueBytes);
        // The length is codes[18], the same entry that serves as an index elsewhere, so changing
        // it changes both uses.
        byte secondBytes[] = new byte[codes[18]];
        secondBytes[codes[1]] = (byte) codes[21];
        secondBytes[codes[3]] = (byte) codes[62];
        secondBytes[codes[5]] = (byte) codes[63];
        secondBytes[codes[6]] = (byte) codes[23];
        secondBytes[codes[8]] = (byte) codes[25];
        secondBytes[codes[10]] = (byte) codes[62];
        secondBytes[codes[12]] = (byte) codes[64];
        secondBytes[codes[13]] = (byte) codes[25];
        secondBytes[codes[14]] = (byte) codes[65];
        secondBytes[codes[16]] = (byte) codes[21];
        new String(secondBytes);
        // As above, codes[29] serves both as this length and as an index into valueBytes.
        byte thirdBytes[] = new byte[codes[29]];
        thirdBytes[codes[1]] = (byte) codes[21];
        thirdBytes[codes[3]] = (byte) codes[25];
        thirdBytes[codes[5]] = (byte) codes[66];
        thirdBytes[codes[6]] = (byte) codes[65];
        thirdBytes[codes[8]] = (byte) codes[23];
        thirdBytes[codes[10]] = (byte) codes[63];
        thirdBytes[codes[12]] = (byte) codes[67];
        thirdBytes[codes[13]] = (byte) codes[64];
        thirdBytes[codes[14]] = (byte) codes[62];
        thirdBytes[codes[16]] = (byte) codes[68];
        thirdBytes[codes[18]] = (byte) codes[69];
        thirdBytes[codes[20]] = (byte) codes[70];
        thirdBytes[codes[22]] = (byte) codes[71];
        thirdBytes[codes[24]] = (byte) codes[72];
        thirdBytes[codes[26]] = (byte) codes[73];
        thirdBytes[codes[27]] = (byte) codes[74];
        new String(thirdBytes);
    }

    public static void clearStatics() {
    }

    private static int[] codes;

    static {
        // The class is registered before the strings are built, so value is still null at this
        // point.
        Static.regClass(109);
        LinkTable.initStatics();
    }
}
