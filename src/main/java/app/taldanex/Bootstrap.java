package app.taldanex;

import taldanex.StringCodec;

import unnamed.Static;

public final class Bootstrap {
    private Holder holder;
    private static int[] values;
    private boolean ready;
    private int head;
    private State state = new State(StringCodec.decode("1E312F356467"));
    /**
     * The values array must be non-null and non-empty by the time any instance is constructed, or
     * construction throws.
     */
    private int offset = Bootstrap.values[0];
    private int mode;
    private int len;
    private int limit;
    private int index = Bootstrap.values[0];
    private int depth;
    private int cursor;
    private int count;
    private Buffer buffer;
    public Output output;

    // Registers the class, then runs the static initialization held in cinitclone().
    static {
        Static.regClass(105);
        cinitclone();
    }
}
