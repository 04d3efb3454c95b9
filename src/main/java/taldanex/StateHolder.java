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

    /** Dot table; entries 2 and 3 are the dot size {@link #drawDot} uses. */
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

    public StateHolder(int startX, int startY, int speed, int angle, int color) {
        this.time = table[0];
        this.color = table[1];
        this.lastTime = 0;
        this.interval = 150;
        this.moving = table[2] != 0;
        // Length comes from table[3]; slots below table[0] stay zero.
        this.prevX = new int[table[3]];
        this.prevY = new int[table[3]];
        this.startY = startY;
        this.startX = startX;
        this.gravity = 1.0F;
        this.speed = speed;
        this.angle = angle;
        this.originX = FrameProcessor.screenWidth;
        this.originY = FrameProcessor.screenHeight;
        // Overwrites the zero above with the construction time in milliseconds.
        this.lastTime = System.currentTimeMillis();
        // Slots from the configured head onward start out at the given start x and y.
        for (int i = table[0]; i < table[3]; ++i) {
            this.prevX[i] = this.startX;
            this.prevY[i] = startY;
        }
        // Overrides the color taken from table[1]; the caller's color is kept.
        this.color = color;
    }

    /**
     * Sets the colour, then fills a dot at (x, y) whose width and height are the table entries 2
     * and 3.
     */
    public static void drawDot(ScreenGraphics g,
            int x,
            int y,
            int color) {
        // The colour is set first, so the dot is filled in it rather than in whatever colour the
        // graphics held before.
        g.setColor(color);
        // Throws if table is null or has fewer than four entries.
        g.fillRect(x,
                y,
                table[2],
                table[3]);
    }

}
