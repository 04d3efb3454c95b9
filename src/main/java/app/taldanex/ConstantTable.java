package app.taldanex;

import unnamed.Static;

public final class ConstantTable {
    int primaryValue;
    int secondaryValue;
    int[] primaryValues;
    long primaryLong;
    int tableValue;
    int offset;
    int index;
    float primaryFloat;
    boolean primaryFlag;
    int[] secondaryValues;
    long secondaryLong;
    int cursor;
    private static int[] sharedTable;
    int limit;
    int step;
    int length;
    int count;

    static {
        Static.regClass(63);
        cinitclone();
    }

    public ConstantTable() {}

    // Hands the value to the target first, then the location and size with entries 2 and 3 of the shared table.
    public static void fillTable(TableBuffer target, int location, int size, int value) {
        target.fillLongsStride(value);
        // Needs sharedTable with at least four entries; a null or shorter table throws here, after
        // the longs have already been filled.
        target.fillIntsStride(location, size, sharedTable[2], sharedTable[3]);
    }
}
