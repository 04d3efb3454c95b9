package taldanex;

public final class StringTable
        implements Lookup {

    // Static setup: fills the 26-entry table and the four key strings.
    public static void cinitclone() {
        // Each call builds a fresh array, so references taken before a repeat call keep the old
        // values; only indices 0 to 25 exist.
        lookupTable = new int[26];
        lookupTable[0] = 2;
        lookupTable[1] = 5;
        lookupTable[2] = 1;
        lookupTable[3] = 120;
        lookupTable[4] = 0;
        lookupTable[5] = 360;
        lookupTable[6] = 4;
        lookupTable[7] = -12;
        lookupTable[8] = 12;
        lookupTable[9] = 40;
        lookupTable[10] = 10;
        lookupTable[11] = 114;
        lookupTable[12] = 30;
        lookupTable[13] = 3;
        lookupTable[14] = 33;
        lookupTable[15] = 20;
        lookupTable[16] = 13;
        lookupTable[17] = 24;
        lookupTable[18] = 9;
        lookupTable[19] = 6;
        lookupTable[20] = 17;
        lookupTable[21] = 22;
        lookupTable[22] = 1024;
        lookupTable[23] = 90;
        lookupTable[24] = 180;
        lookupTable[25] = 270;
        // The table is filled before the keys, so it is already set if lookupKey or decodeKey
        // reads it.
        keyOne = StringDecoder.decodeKey(StringCodec.decode("47180F0E5E7D5C510F10410A496054481C001C020250575C09070B49405A56"));
        keyTwo = StringDecoder.decodeKey(StringCodec.decode("47180F0E5E7D5C510F10410A496054481C001C02025058440D180F124255001E181B09"));
        keyThree = StringDecoder.decodeKey(StringCodec.decode("47180F0E5E7D5C510F10410A496054481C001C02025058440D180F124255031E181B09"));
        keyFour = StringDecoder.decodeKey(StringCodec.decode("47180F0E5E7D5C510F10410A496054481C001C02025058440D180F124255021E181B09"));
    }
}
