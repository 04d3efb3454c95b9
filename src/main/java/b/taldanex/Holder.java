package b.taldanex;

import unnamed.Static;

final public class Holder {

    static private int[] tag;

    static {
        Static.regClass(104);
        initStatics();
    }

    static public void initStatics() {
        // Sets tag to {-1, 0}; after clearStatics() it stays null until this runs again.
        tag = new int[2];
        tag[0] = -1;
        tag[1] = 0;
    }

    static public void clearStatics() {
        tag = null;
    }
}
