// Stand-in for the game client's concrete main canvas (host code, not rebuilt): it registers
// itself as the displayed canvas when built, counts frames and draws a plain background.
package main;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;

import taldanex.GameCanvas;
import taldanex.Renderer;
import taldanex.ScreenGraphics;

public class FrameProcessor extends GameCanvas {
    public static FrameProcessor instance;
    public static Renderer renderer;
    public static Displayable mainDisplayable;
    public static Displayable nextScreen;
    public static Object canvas;
    public static int tick;
    public static long clock;
    public static int screenWidth, screenHeight;
    /** The last pointer event the canvas got: its kind ('p'ress, 'r'elease, 'd'rag) and place. */
    public static char pointerKind;
    public static int pointerX, pointerY;

    public FrameProcessor() {
        instance = this;
        mainDisplayable = this;
        nextScreen = this;
        canvas = this;
        screenWidth = getWidth();
        screenHeight = getHeight();
    }

    protected void update() {
        tick++;
        clock = System.currentTimeMillis();
    }

    protected void paint(Graphics g) {
        ScreenGraphics sg = new ScreenGraphics();
        sg.graphics = g;
        sg.setColor(0);
        g.fillRect(0, 0, getWidth(), getHeight());
    }

    private static void pointer(char kind, int x, int y) {
        pointerKind = kind;
        pointerX = x;
        pointerY = y;
    }

    protected void press(int x, int y) {
        pointer('p', x, y);
    }

    protected void release(int x, int y) {
        pointer('r', x, y);
    }

    protected void drag(int x, int y) {
        pointer('d', x, y);
    }
}
