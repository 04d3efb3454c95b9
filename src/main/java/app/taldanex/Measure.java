package app.taldanex;

import taldanex.StringCodec;

import unnamed.Static;
import taldanex.Node;

public final class Measure {
    public Node unit;
    public int value;
    public int limit;
    public int count;
    public long span;
    public long total;
    public short mode;
    public short code;
    public short step;
    public String text;
    public int offset;
    public int width;
    public boolean flag;
    private static int[] scales = null;

    static {
        Static.regClass(28);
        initStatics();
    }

    public Measure(){
        flag = scales[0] != 0;
    }

    // Formats value (in thousandths) as a decimal number, dropping trailing zeros of the fraction
    public final String text(){
        if(value % scales[1] == 0)
            return ""+ ( value / scales[1] );
        int fraction = value % scales[1];
        // For example, 2500 gives "2", the separator, then "5"; 2050 keeps its leading zero: "05".
        return ""+ ( value / scales[1] ) + StringCodec.decode("46") + ( fraction < scales[2] ? "0" : "" )
                + ( fraction % scales[2] == 0
                ? fraction / scales[2]
                : fraction / scales[3] );
    }
    /**
     * After this, construction and text() fail until initStatics() refills scales.
     */
    public static void clearStatics() {
        scales = null;
    }
    public static void initStatics() {
        byte a = 0x20;
        byte i = 0x56;
        scales = new int[4];
        // a & ~a is always 0, so scales[0] is 0 and every new Measure starts with flag false.
        scales[0] = a & ~a & ~(i & ~i);
        scales[1] = 1000;
        scales[2] = 100;
        scales[3] = 10;
    }
}
