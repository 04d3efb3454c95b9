package app.taldanex;

public final class ConstantTable {

    // Fills the shared 29-entry lookup table with its fixed values.
    public static void cinitclone() {
        // Each call builds a new array and replaces the shared reference, so code still holding
        // the previous table keeps that array.
        int[] iArr = new int[29];
        table = iArr;
        // A new int array already starts at zero, so this line changes nothing.
        iArr[0] = 0;
        iArr[1] = 16711680;
        iArr[2] = 1;
        iArr[3] = 2;
        iArr[4] = -1;
        iArr[5] = 3;
        iArr[6] = 4;
        iArr[7] = 6;
        iArr[8] = -1000;
        iArr[9] = 5;
        iArr[10] = 7;
        iArr[11] = 9;
        iArr[12] = 30;
        iArr[13] = 8;
        iArr[14] = 100;
        iArr[15] = 101;
        iArr[16] = 10;
        iArr[17] = 60;
        iArr[18] = 173;
        iArr[19] = 32;
        iArr[20] = 33;
        iArr[21] = 39;
        iArr[22] = 40;
        iArr[23] = 41;
        iArr[24] = 42;
        iArr[25] = 11;
        iArr[26] = 20;
        iArr[27] = 21;
        iArr[28] = 23;
    }
}
