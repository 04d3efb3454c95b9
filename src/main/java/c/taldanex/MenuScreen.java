/*
 * Handles commands from a text box: an OK-labelled command passes the box's text to the parent
 * handler. Any command, OK or not, then returns the display to the game canvas and reapplies the
 * full-screen setting. The static block runs initStatics when the class loads, so the flag exists
 * before any command arrives.
 */
package c.taldanex;

import unnamed.Static;
import main.FrameProcessor;
import main.GameMidlet;
import taldanex.Handler;
import taldanex.Labels;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.TextBox;

public final class MenuScreen implements CommandListener {
    
    static {
        Static.regClass(57);
        initStatics();
    }
    
    private Handler parent;
    private final TextBox box;
    
    // Full-screen mode flag, applied to the canvas after each command
    private static int[] fullScreenFlag;
    
    MenuScreen(Handler parent, TextBox box) {
        
        this.parent = parent;
        this.box = box;
    }
    
    /**
     * A command with any other label just dismisses the box without calling onConfirm.
     */
    public final void commandAction(Command command, Displayable displayable) {
        
        if (command.getLabel().equals(Labels.OK)) {
            parent.onConfirm(box.getString());
        }
        Display.getDisplay(GameMidlet.instance).setCurrent((Displayable) FrameProcessor.canvas);
        
        // fullScreenFlag is null after clearStatics(), so a command arriving then throws NullPointerException.
        ((Canvas) FrameProcessor.canvas).setFullScreenMode(fullScreenFlag[0] != 0);
        // Copies the same flag into the handler so it matches the canvas mode just set.
        parent.fullScreen = fullScreenFlag[0] != 0;
    }
    
    /**
     * Element 0 starts at 1, so full-screen mode is on unless changed.
     */
    public static void initStatics() {fullScreenFlag = new int[1]; fullScreenFlag[0] = 1;}
    
    /**
     * initStatics must run again before the next command.
     */
    public static void clearStatics() {fullScreenFlag = null;}
}
