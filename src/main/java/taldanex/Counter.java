/*
 * Five public int fields; the no-argument constructor copies a static default, zero after
 * initStatics, into start and end, while clearStatics drops that array.
 */
package taldanex;

import unnamed.Static;

public final class Counter {
    public int first, start, size, end, last;


    static {
        Static.regClass(47);
        initStatics();
    }

	
	private static int[] defaults;

    public static void initStatics(){
		defaults = new int[1];
		defaults[0] = 0;
    }

    /**
     * Throws NullPointerException after clearStatics() until initStatics() runs again.
     */
    public Counter(){
        start = defaults[0];
        end = defaults[0];
    }

    public static void clearStatics(){
        defaults = null;
    }

    /**
     * Sets only start and end; first, size and last keep Java's default zero.
     */
    public Counter(int start, int end) {
        this.start = start;
        this.end = end;
    }

}
