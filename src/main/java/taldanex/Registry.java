/*
 * Keeps six shared LimitedVector entries as public statics, built from encoded strings by
 * initStatics when the class first loads and set to null by clearStatics; subclasses supply the
 * two process methods.
 */
package taldanex;

import unnamed.Static;

public abstract class Registry {
    public static LimitedVector first;
    public static LimitedVector second;
    public static LimitedVector third;
    public static LimitedVector fourth;
    public static LimitedVector fifth;
    public static LimitedVector sixth;

    static {
        // Registration with Static runs before any entry is built.
        Static.regClass(54);
        initStatics();
    }

    public abstract void process(Input it);

    public abstract void process();

    // Builds each shared entry from its encoded string.
    public static void initStatics() {
        // Each assignment creates a new vector, so calling initStatics again replaces every entry
        // with a fresh object instead of reusing the old ones.
        second = new LimitedVector(StringCodec.decode("1E30080155574503"));
        fourth = new LimitedVector(StringCodec.decode("1E30080155574502"));
        first = new LimitedVector(StringCodec.decode("1E270B0A5F4254750E135C"));
        fifth = new LimitedVector(StringCodec.decode("1E3008015557450227001A"));
        third = new LimitedVector(StringCodec.decode("1E34000E5D554555"));
        sixth = new LimitedVector(StringCodec.decode("1E300801555745760D101A"));
    }

    /**
     * Leaves every entry null until initStatics is called again, because the static block never
     * reruns.
     */
    public static void clearStatics() {
        first = null;
        second = null;
        third = null;
        fourth = null;
        fifth = null;
        sixth = null;
    }
}
