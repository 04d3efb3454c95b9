/*
 * Handles commands from a text box. On the OK command it passes the typed text to a Handler. On
 * every command it returns the display to the shared game canvas and reapplies full-screen mode
 * from a static flag, keeping the handler's fullScreen field in step.
 */
package taldanex;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.TextBox;

import main.GameMidlet;
import main.FrameProcessor;

import unnamed.Static;

public final class InputScreen implements CommandListener {
    /**
     * One-element array read on every command; initStatics recreates it and clearStatics drops it.
     */
    private static int[] fullScreenFlag;
    private final TextBox textBox;
    private Handler handler;

    static {
        Static.regClass(57);
        initStatics();
    }

    InputScreen(Handler handler, TextBox textBox) {
        this.handler = handler;
        this.textBox = textBox;
    }

    // Initialises the static state; the flag starts as 1 (full screen on).
    public static void initStatics() {
        (fullScreenFlag = new int[1])[0] = 1;
    }

    public final void commandAction(Command command, Displayable displayable) {
        if (command.getLabel().equals(Labels.OK)) {
            this.handler.onConfirm(this.textBox.getString());
        }

        // Runs for any command, not only OK, so other commands also leave the text box without
        // passing text on.
        Display.getDisplay(GameMidlet.instance).setCurrent((Displayable) FrameProcessor.canvas);
        ((Canvas) FrameProcessor.canvas).setFullScreenMode(fullScreenFlag[0] != 0);
        this.handler.fullScreen = fullScreenFlag[0] != 0;
    }

    /**
     * commandAction then throws NullPointerException until initStatics() runs again.
     */
    public static void clearStatics() {
        fullScreenFlag = null;
    }
}
