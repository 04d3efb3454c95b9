package app.taldanex;

public final class PermutationTable
        implements IndexTable {

    // Shared instance, created on first request.
    public static PermutationTable getInstance() {
        if (instance == null) {
            instance = new PermutationTable();
        }
        return instance;
    }

    // Fills the 21-entry lookup table with its fixed values.
    private static void initTable() {
        // Entries 0 to 19 hold each value from 0 to 19 exactly once; entry 20 alone holds -1,
        // outside that range.
        table = new int[21];
        table[0] = 1;
        table[1] = 2;
        table[2] = 14;
        table[3] = 5;
        table[4] = 16;
        table[5] = 6;
        table[6] = 15;
        table[7] = 3;
        table[8] = 4;
        table[9] = 7;
        table[10] = 8;
        table[11] = 19;
        table[12] = 9;
        table[13] = 10;
        table[14] = 11;
        table[15] = 12;
        table[16] = 17;
        table[17] = 13;
        table[18] = 0;
        table[19] = 18;
        table[20] = -1;
    }

    public static void cinitclone() {
        // Each call replaces the table with a new array instead of editing the old one.
        initTable();
    }

    public static void clears() {}

}
