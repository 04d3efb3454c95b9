package app.taldanex;

import unnamed.Static;
import main.FrameProcessor;
import taldanex.ScreenGraphics;
import taldanex.StateHolder;

public final class ConstantTable {
    int time;
    int startX;
    int[] prevX;
    long lastTime;
    int angle;
    int speed;
    int originX;
    float gravity;
    boolean moving;
    int[] prevY;
    long interval;
    int originY;
    private static int[] sharedTable;
    int color;
    int startY;
    int length;
    int count;

    static {
        Static.regClass(63);
        initStatics();
    }

    public ConstantTable() {}

    // The dot table is taldanex.StateHolder's.
    public static void initStatics() {
        sharedTable = StateHolder.table;
    }

    // Stores the start point, speed, angle and colour, sets up the two trail arrays and
    // fills every trail slot from sharedTable[0] onwards.
    public ConstantTable(int startX, int startY, int speed, int angle, int color) {
        this.time = sharedTable[0];
        this.color = sharedTable[1];
        this.lastTime = 0L;
        this.interval = 150L;
        this.moving = sharedTable[2] != 0;
        this.prevX = new int[sharedTable[3]];
        this.prevY = new int[sharedTable[3]];
        this.startY = startY;
        this.startX = startX;
        this.gravity = 1.0F;
        this.speed = speed;
        this.angle = angle;
        this.originX = FrameProcessor.screenWidth;
        this.originY = FrameProcessor.screenHeight;
        this.lastTime = System.currentTimeMillis();

        // Slots below sharedTable[0] keep Java's default 0; every later slot starts at the start
        // point.
        for(int i = sharedTable[0]; i < sharedTable[3]; ++i) {
            this.prevX[i] = startX;
            this.prevY[i] = startY;
        }

        // Replaces the sharedTable[1] stored above, so the color argument is the value kept.
        this.color = color;
    }

    // Sets the colour first, then fills a dot at (x, y) sized by entries 2 and 3 of the shared table.
    public static void drawDot(ScreenGraphics g, int x, int y, int color) {
        g.setColor(color);
        // Needs sharedTable with at least four entries; a null or shorter table throws here, after
        // the colour has already been set.
        g.fillRect(x, y, sharedTable[2], sharedTable[3]);
    }
}
