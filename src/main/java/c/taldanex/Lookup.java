package c.taldanex;

import unnamed.Static;

public final class Lookup {

    private static int[] state;
    static { Static.regClass(104); initStatics(); }
    /**
     * Resets state to {-1, 0}; after clearStatics() it stays null until this runs again.
     */
    public static void initStatics() {


        state = new int[2];
        state[0] = -1;
        state[1] = 0;
}
    public static void clearStatics() { state = null; }
}
