package taldanex;

public final class PackedTable implements TableEntry {

    // The table's values are not known here: a run or test sets params.
    public static int[] params = new int[16];
    public short code;
    public int value, end, length, initialEnd, flags, count, step;

    public PackedTable(short code, short rawValue, int start, int length, int end, int flags) {
        this.code = code;
        this.value = ShortCodec.convert(rawValue);
        this.end = end;
        this.length = length;
        this.initialEnd = end;
        this.flags = flags;
        // number of units between start and end, at the granularity given by params[0]
        this.count = (end - start) >> params[0];
        this.step = params[1];
    }

    public final int trailingParam() {
        return params[15];
    }

    public final int getLength() {
        return length;
    }
}
