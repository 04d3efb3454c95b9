package taldanex;

import unnamed.Static;

public final class Counter {
    public int first, start, size, end, last;


    static {
        Static.regClass(47);
        cinitclone();
    }

	
	private static int[] cache;

    public static void cinitclone(){
		cache = new int[1];
		cache[0] = 0;
    }

    /**
     * Throws NullPointerException after clears() until cinitclone() runs again.
     */
    public Counter(){
        start = cache[0];
        end = cache[0];
    }

    public static void clears(){
        cache = null;
    }

    /**
     * first, size and last stay zero here.
     */
    public Counter(int f, int l) {
        start = f;
        end = l;
    }

}
