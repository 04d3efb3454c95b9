package taldanex;

import unnamed.Static;

public final class HeroConfig {
    /**
     * Reads the shared defaults, so baseline and origin start at -999. Once clearStatics() has run,
     * constructing an instance throws NullPointerException.
     */
    public int baseline = initialValues[0];
    public int height;
    public int width;
    public int depth;
    public int count;
    public int speed;
    public int limit;
    public int extra;
    public int origin = initialValues[0];
    
    public boolean enabled;
    public boolean visible;
    public boolean active;
    
    public Hero owner;

    private static int[] initialValues;
    
    static {
        Static.regClass(40);
        initStatics();
    }
    
    /**
     * visible starts true; active and enabled both start false.
     */
    public HeroConfig() {
        visible = initialValues[1] != 0;
        active = initialValues[2] != 0;
        enabled = initialValues[2] != 0;
    }
    
    public static void initStatics() {
    	initialValues = new int[3];
    	initialValues[0] = -999;	// 0 baseline
        initialValues[1] = 1;	// 1 visible
        initialValues[2] = 0;	// 2 active, enabled
    }
    
	public static void clearStatics() {
		initialValues = null;
	}
}
