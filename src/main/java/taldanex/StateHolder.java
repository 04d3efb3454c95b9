package taldanex;

import main.FrameProcessor;

import unnamed.Static;

public final class StateHolder {
    public int time;
    public int color;
    public int[] prevX;
    public long lastTime;
    public int startX;
    public int startY;
    public int speed;
    public float gravity;
    public boolean moving;
    public int[] prevY;
    public long interval;
    public int angle;

    /** Word table; entries 2 and 3 are passed on by {@link #mix}. */
    public static int[] table;

    public int originX;
    public int originY;
    public int x;
    public int y;

    static {
        Static.regClass(63);
        initStatics();
    }

    /**
     * The dot table: [0] start time, [1] colour (the constructor overwrites it), [2] moving flag
     * and dot width, [3] trail length and dot height.
     */
    public static void initStatics() {
        table = new int[] {0, 0, 2, 2};
    }

    public StateHolder() {}

    public StateHolder(int base, int weight, int extra, int bias, int last) {
        int[] config = table;
        this.time = config[0];
        this.color = config[1];
        this.lastTime = 0;
        this.interval = 150;
        this.moving = config[2] != 0;
        // Length comes from config[3]; slots below config[0] stay zero.
        this.prevX = new int[config[3]];
        this.prevY = new int[config[3]];
        this.startY = weight;
        this.startX = base;
        this.gravity = 1.0F;
        this.speed = extra;
        this.angle = bias;
        this.originX = FrameProcessor.screenWidth;
        this.originY = FrameProcessor.screenHeight;
        // Overwrites the zero above with the construction time in milliseconds.
        this.lastTime = System.currentTimeMillis();
        // Slots from the configured head onward start out with the given base and weight.
        for (int i = config[0]; i < config[3]; ++i) {
            this.prevX[i] = this.startX;
            this.prevY[i] = startY;
        }
        // Overrides the color taken from config[1]; the caller's last value is kept.
        this.color = last;
    }

    /**
     * Loads the base word into the target, then steps it with the seed words
     * and the table entries 2 and 3.
     */
    public static void mix(ScreenGraphics states,
            int seedLo,
            int seedHi,
            int base) {
        int[] tableWords = table;
        // Loading comes first, so the step starts from the base word rather than from whatever the
        // target held before.
        states.setColor(base);
        // Throws if tableWords is null or has fewer than four entries.
        states.fillRect(seedLo,
                seedHi,
                tableWords[2],
                tableWords[3]);
    }

}
