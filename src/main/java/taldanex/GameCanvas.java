/*
 * A full-screen game canvas that runs a fixed-rate loop on its own thread. Each frame calls the
 * subclass's update, advances GameTimer, then repaints and waits for the paint to finish before
 * pacing to about 27 ms. Pointer events are divided by ScreenGraphics.scale and passed to the
 * subclass's press, release and drag hooks. The static config table, filled by initStatics at
 * class load, supplies the constants, so after clearStatics, initStatics must run again before
 * another canvas is built or run.
 */
package taldanex;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;

import main.FrameProcessor;
import javax.microedition.midlet.MIDlet;

import unnamed.Static;

public abstract class GameCanvas extends Canvas implements Runnable{
    public static volatile boolean running;
    /**
     * config[0] is 1 and config[4] works out to 0, since a value ANDed with its own complement is
     * 0; the other three are pixel-count thresholds for width times height.
     */
    private static int[] config;

    static{
        Static.regClass(115);
        initStatics();
    }

    public static void initStatics(){
        config = new int[5];
        config[0] = 1;
        config[1] = 2073600;
        config[2] = 691200;
        config[3] = 153600;
        config[4] = 0x1e & (0x1e ^ -1);
    }

    public GameCanvas(){
        setFullScreenMode(config[0] != 0);
        
        // 화면 화소수에 따른 배율 지정
        int width = super.getWidth();
        int height = super.getHeight();
        if(width * height >= config[1])
			ScreenGraphics.scale = config[0];
        else if (width * height >= config[2])
			ScreenGraphics.scale = config[0];
        else if (width * height > config[3])
			ScreenGraphics.scale = config[0];
        else
			ScreenGraphics.scale = config[0];
    }

    public static void clearStatics(){
        running = false;
        config = null;
    }

    protected abstract void update();

    public void run(){
        try{
            Thread.sleep(100L);
        }catch(Exception e){
        }
        // Setting running here, after the short startup sleep, lets clearStatics stop the loop,
        // which exits once the current frame finishes.
        running = config[0] != 0;
        while (running) {
            long startTime = System.currentTimeMillis();
            update();
            GameTimer.tick();
            repaint();
            // serviceRepaints blocks until paint returns, so executionTime covers both update and
            // drawing.
            serviceRepaints();
            long executionTime = System.currentTimeMillis() - startTime;   // 전체 연산시간 (update + paint)
            try {
                if (executionTime < 27) {
                    long sleepTime = 27 - executionTime;
                    long curTime;
                    // Each try takes a fresh start time and repeats the wait if a sleep returns
                    // early; for example, 10 ms of work gives a 17 ms sleep per try.
                    do {
                        curTime = System.currentTimeMillis();
                        Thread.sleep(sleepTime);
                    } while (System.currentTimeMillis() - curTime < sleepTime);
                } else {
                    // A frame that runs over budget still sleeps 1 ms so other threads get to run.
                    Thread.sleep(1L);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public int getWidth(){
        return super.getWidth();
    }

    public int getHeight(){
        return super.getHeight();
    }
    
    /**
     * ScreenGraphics.scale must be non-zero, since every pointer and scaled-size path divides by it.
     */
    protected final void pointerPressed(int x,int y){
        press(x / ScreenGraphics.scale,y / ScreenGraphics.scale);
    }

    protected final void pointerReleased(int x,int y){
        release(x / ScreenGraphics.scale,y / ScreenGraphics.scale);
    }
    
    protected final void pointerDragged(int x,int y){
        drag(x / ScreenGraphics.scale,y / ScreenGraphics.scale);
    }

    public final int scaledHeight() {
        int height = super.getHeight();
		
        // This is ceiling division: with scale 2 and height 321, 160 plus 1 gives 161 logical
        // rows, while an exact multiple adds 0.
        return height / ScreenGraphics.scale + (height % ScreenGraphics.scale == 0 ? config[4] : config[0]);
    }

    public final int scaledWidth() {
        int width = super.getWidth();
        return width / ScreenGraphics.scale + (width % ScreenGraphics.scale == 0 ? config[4] : config[0]);
    }

    protected abstract void press(int x, int y);

    protected abstract void release(int x, int y);

    protected abstract void drag(int x, int y);

    /**
     * Clears world state and loaded assets before handing the display back to FrameProcessor's
     * main screen.
     */
    public static void show(MIDlet midlet){
        GameWorld.reset();
        GameAssets.release();
        Display.getDisplay(midlet).setCurrent(FrameProcessor.mainDisplayable);
    }

}
