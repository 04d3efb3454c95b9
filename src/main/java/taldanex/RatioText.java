package taldanex;

import unnamed.Static;

public final class RatioText {

    static {
        Static.regClass(28);
        initStatics();
    }

    public RatioText() {
        flag = divisors[0] != 0;
    }

    // Formats total (in thousandths) as a whole part, a separator and a shortened fractional part.
    public final String toText() {
        // Example: total 2500 gives whole part 2 and remainder 500, which divides by 100, so the
        // fraction prints as 5.
        if (total % divisors[1] == 0) {
            return String.valueOf(total / divisors[1]);
        }
        int remainder = total % divisors[1];
        // A remainder under 100 keeps its leading zero: 2050 gives 2, the separator, then 05.
        return new StringBuffer(String.valueOf(total / divisors[1])).append(StringCodec.decode("46")).append(remainder < divisors[2] ? "0" : "").append(remainder % divisors[2] == 0 ? remainder / divisors[2] : remainder / divisors[3]).toString();
    }

    public int index;
    public int offset;
    public int count;
    public int total;
    public int intValue;
    public long longValue;
    public long countLong;
    public short shortCount;
    public short shortValue;
    public short smallIndex;
    private static int[] divisors;
    public String label;
    public boolean flag;
    public Node node;

    public static void initStatics() {
        divisors = new int[4];
        // 32 & ~32 is always 0, so this entry is 0 and the constructor always sets flag to false.
        divisors[0] = 32 & (32 ^ 0xffffffff) & (86 & (86 ^ 0xffffffff) ^ 0xffffffff);
        divisors[1] = 1000;
        divisors[2] = 100;
        divisors[3] = 10;
    }

    /**
     * After this, constructing or calling toText throws NullPointerException until initStatics runs
     * again.
     */
    public static void clearStatics() {
        divisors = null;
    }
}
