package taldanex;

import unnamed.Static;

public abstract class Registry {
    public static Entry first;
    public static Entry second;
    public static Entry third;
    public static Entry fourth;
    public static Entry fifth;
    public static Entry sixth;

    static {
        Static.regClass(54);
        // Runs once, when the class first loads, and only after the regClass call above.
        initValues();
    }

    public abstract void process(Input it);

    public abstract void process();

    // Builds each shared entry from its encoded string.
    public static void initValues() {
        second = new Entry(StringCodec.decode("1E30080155574503"));
        fourth = new Entry(StringCodec.decode("1E30080155574502"));
        first = new Entry(StringCodec.decode("1E270B0A5F4254750E135C"));
        fifth = new Entry(StringCodec.decode("1E3008015557450227001A"));
        third = new Entry(StringCodec.decode("1E34000E5D554555"));
        sixth = new Entry(StringCodec.decode("1E300801555745760D101A"));
    }

    /**
     * Leaves every entry null until initValues is called again, because the static block never
     * reruns.
     */
    public static void clears() {
        first = null;
        second = null;
        third = null;
        fourth = null;
        fifth = null;
        sixth = null;
    }
}
