/*
 * Drives a key-mode dialog Node through the emulator's key events and checks what it draws and
 * what it submits. open builds the dialog, lays out its rows and makes it GameWindow.owner's
 * dialog; that field going back to null marks the dialog as closed. Before each test, start resets
 * WordSource.kind and clears GameBoard.loads, so each submission is counted from zero. Tests that
 * leave the dialog open call GameWindow.owner.reset at their end.
 */
package taldanex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import main.Emulator;
import main.FrameProcessor;

public class PopupDialogTest {
    private Node dialog;

    /** Opens a key-mode dialog with the rows as the host does: laid out, then shown on the canvas. */
    private void open(int rows, String text) {
        // Turning touch off puts the dialog in key mode, so soft keys and typed keys reach it.
        FrameProcessor.touchEnabled = false;
        dialog = new Node();
        dialog.setLabel(rows, text);
        GameWindow.owner.dialog = dialog;
    }

    private static void key(int code) {
        // A press followed by a release makes one full key stroke.
        Emulator.display().keyPressed(code);
        Emulator.display().keyReleased(code);
    }

    private static void waitClosed() throws InterruptedException {
        Emulator.waitFor(new Emulator.Condition() {
            public boolean holds() {
                return GameWindow.owner.dialog == null;
            }
        });
    }

    @Before
    public void start() throws Exception {
        // Runs before every test here, unlike the class-level start in the other tests.
        Emulator.start();
        WordSource.kind = 0;
        GameBoard.loads.removeAllElements();
    }

    @Test
    public void opensWithWrappedTextAndRowsOnTheCanvas() throws Exception {
        final String text = "Type the two words that the board asks for";
        open(2, text);
        assertEquals(2, dialog.items.length);
        // The first row holds the focus as soon as the dialog opens.
        assertTrue(dialog.items[0].selected);
        Emulator.waitFor(new Emulator.Condition() {
            public boolean holds() {
                // The check works on a snapshot array of the strings drawn so far.
                Object[] drawn = Fonts.drawn.toArray(); // the first wrapped line starts the text
                for (int i = 0; i < drawn.length; i++) {
                    String line = (String) drawn[i];
                    // A drawn string that begins the text but is shorter than it shows the text
                    // was wrapped over several lines; the OK button must also be drawn.
                    if (line.length() > 0 && line.length() < text.length() && text.startsWith(line)) {
                        return Fonts.drawn.contains("OK");
                    }
                }
                return false;
            }
        });
        GameWindow.owner.reset();
    }

    @Test
    public void keysMoveTheFocusWithWrapAroundAndRowsTakeTheTypedKeys() throws Exception {
        open(3, "Pick");
        key(-1); // UP from the first row wraps to the last
        Emulator.waitFor(new Emulator.Condition() {
            public boolean holds() {
                return dialog.items[2].selected && !dialog.items[0].selected;
            }
        });
        // The typed key goes to the focused row, which is now row 2.
        key('x');
        Emulator.waitFor(new Emulator.Condition() {
            public boolean holds() {
                return "x".equals(dialog.items[2].text);
            }
        });
        key(-2); // DOWN from the last row wraps to the first
        Emulator.waitFor(new Emulator.Condition() {
            public boolean holds() {
                return dialog.items[0].selected && !dialog.items[2].selected;
            }
        });
        GameWindow.owner.reset();
    }

    @Test
    public void closeButtonCloses() throws Exception {
        open(1, "Close me");
        // The close soft key shuts the dialog without handing anything to the board.
        key(-6);
        waitClosed();
        assertEquals(0, GameBoard.loads.size());
    }

    @Test
    public void submitHandsFilledRowsToTheBoardAndCloses() throws Exception {
        open(2, "Words");
        // lookup fills each row's text directly, without typed keys.
        dialog.items[0].lookup("ab");
        dialog.items[1].lookup("cd");
        // The submit soft key passes the rows' texts, in row order, to the board as one String[].
        key(-7);
        waitClosed();
        assertArrayEquals(new String[] {"ab", "cd"}, (String[]) GameBoard.loads.elementAt(0));
    }

    @Test
    public void anEmptyRowShowsTheMessageAndKeepsTheDialogOpen() throws Exception {
        open(2, "Words");
        dialog.items[0].lookup("ab");
        // The message is cleared first so the check sees only the one set by this event.
        FrameProcessor.message = null;
        // onEvent(2, null) is called directly to submit; row 1 is still empty, so the dialog stays
        // open and nothing is loaded.
        dialog.onEvent(2, null);
        assertEquals(Messages.message, FrameProcessor.message);
        assertSame(dialog, GameWindow.owner.dialog);
        assertEquals(0, GameBoard.loads.size());
        GameWindow.owner.reset();
    }

    @Test
    public void oneFieldModesTakeTheTypedText() throws Exception {
        // Kind 5 is a one-field mode; its text node exists only after the canvas has run a frame.
        WordSource.kind = 5;
        open(1, "One word");
        FrameProcessor.message = null;
        Emulator.waitFor(new Emulator.Condition() { // the canvas's frame steps the text cursor
            public boolean holds() {
                return dialog.node != null;
            }
        });
        // Submitting with nothing typed sets the empty-field message instead of closing.
        key(-7); // nothing typed yet
        Emulator.waitFor(new Emulator.Condition() {
            public boolean holds() {
                return Messages.message.equals(FrameProcessor.message);
            }
        });
        key('x');
        Emulator.waitFor(new Emulator.Condition() {
            public boolean holds() {
                // In this mode the typed text is held in the node after dialog.node.
                return "x".equals(dialog.node.next.text());
            }
        });
        key(-7);
        waitClosed();
        assertArrayEquals(new String[] {"x"}, (String[]) GameBoard.loads.elementAt(0));
    }
}
