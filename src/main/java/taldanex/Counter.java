package taldanex;

import unnamed.Static;

public final class Counter {
    public int first, start, size, end, last;


    static {
        Static.regClass(47);
        initStatics();
    }

	
	private static int[] cache;

    public static void initStatics(){
		cache = new int[1];
		cache[0] = 0;
    }

    /**
     * Throws NullPointerException after clearStatics() until initStatics() runs again.
     */
    public Counter(){
        start = cache[0];
        end = cache[0];
    }

    public static void clearStatics(){
        cache = null;
    }

    /**
     * first, size and last stay zero here.
     */
    public Counter(int start, int end) {
        this.start = start;
        this.end = end;
    }

}
