package taldanex;

import unnamed.Static;

public final class StateHolder {
    int seedA;
    int seedB;
    int[] wordsA;
    long counterA;
    int indexA;
    int indexB;
    int indexC;
    float ratio;
    boolean enabled;
    int[] wordsB;
    long counterB;
    int indexD;

    /** Word table; entries 2 and 3 are passed on by {@link #mix}. */
    private static int[] tableWords;

    int indexE;
    int indexF;
    int indexG;
    int indexH;

    static {
        Static.regClass(63);
        cinitclone();
    }

    public StateHolder() {}

    /**
     * Loads the base word into the target, then steps it with the seed words
     * and the table entries 2 and 3.
     */
    public static void mix(StateTarget states,
            int seedLo,
            int seedHi,
            int base) {
        // Loading comes first, so the step starts from the base word rather than from whatever the
        // target held before.
        states.loadWord(base);
        // Throws if tableWords is null or has fewer than four entries.
        states.step(seedLo,
                seedHi,
                tableWords[2],
                tableWords[3]);
    }

}
