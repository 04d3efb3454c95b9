// Stand-in for the game client's popup-dialog base class (host code): the selected row's value,
// the two soft buttons, the text cursor of the one-field modes, the row font height, and the hooks
// the dialog overrides. Its per-frame hook runs the dialog's one-field step (advance); its key hook
// presses the buttons on the soft keys (-6 left, -7 right), calling back the button's handler with
// its id and payload; its paint draws the button labels.
package taldanex;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import main.FrameProcessor;

import app.taldanex.Listener;

public abstract class BaseNode {
    public static int fontHeight = Font.getDefaultFont().getHeight();
    public Object selected;
    public Button leftButton, rightButton;
    public FrameNode node;
    public int index, offset;
    /** How often the dialog asked the host to take its new layout. */
    public int refreshes;

    public void refresh() {
        refreshes++;
    }

    public void process() {
        advance();
    }

    public void advance() {
    }

    public void dispatch(int key) {
        Button button = key == -6 ? leftButton : key == -7 ? rightButton : null;
        if (button != null && button.handler instanceof Listener) {
            ((Listener) button.handler).onEvent(button.id, button.payload);
        }
    }

    /** The buttons sit where the dialog placed them on a touch screen, else in the bottom corners. */
    public void draw(ScreenGraphics g) {
        if (FrameProcessor.touchEnabled) {
            Fonts.primary.drawString(g, leftButton.label, leftButton.x, leftButton.y, 0);
            Fonts.primary.drawString(g, rightButton.label, rightButton.x, rightButton.y, 0);
            return;
        }
        int y = FrameProcessor.screenHeight - fontHeight - 2;
        Fonts.primary.drawString(g, leftButton.label, 2, y, Graphics.LEFT);
        Fonts.primary.drawString(g, rightButton.label, FrameProcessor.screenWidth - 2, y, Graphics.RIGHT);
    }
}
