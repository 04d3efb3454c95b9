/*
 * Shows a TextBox with an InputScreen as its command listener, sends it a command by label, waits
 * for the display to return to FrameProcessor.canvas, then checks what the Handler received.
 */
package taldanex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

import org.junit.Test;

import main.Emulator;
import main.FrameProcessor;
import main.GameMidlet;

public class TextInputTest {
    /** Shows a text box holding the text, sends it the command and waits for the canvas to return. */
    private static Handler answer(String label) throws InterruptedException {
        Handler host = new Handler();
        // "Hero" is the initial text that the OK command is expected to pass on.
        TextBox box = new TextBox("Name", "Hero", 20, TextField.ANY);
        InputScreen listener = new InputScreen(host, box);
        box.setCommandListener(listener);
        final Display display = Display.getDisplay(GameMidlet.instance);
        display.setCurrent(box);
        Emulator.waitFor(new Emulator.Condition() {
            public boolean holds() {
                return box.isShown();
            }
        });
        // A new Command is built with the label, so the listener is expected to tell OK from other
        // commands by the label alone.
        Emulator.display().commandAction(new Command(label, Command.SCREEN, 1), box);
        Emulator.waitFor(new Emulator.Condition() {
            public boolean holds() {
                return display.getCurrent() == FrameProcessor.canvas;
            }
        });
        return host;
    }

    @Test
    public void okPassesTheTextAndReturnsToTheFullScreenCanvas() throws Exception {
        Emulator.start();
        Handler host = answer(Labels.OK);
        assertEquals("Hero", host.text);
        // OK also leaves both the host and the display in full-screen mode.
        assertTrue(host.fullScreen);
        assertTrue(Emulator.display().isFullScreenMode());
    }

    @Test
    public void anyOtherCommandOnlyReturns() throws Exception {
        Emulator.start();
        Handler host = answer("Back");
        // Any label other than OK only returns to the canvas and hands no text to the host.
        assertNull(host.text);
    }
}
