/*
 * Tests the static Choice list: add() inserts rows or replaces them by id, drops full rows and
 * keeps at most 20, and paint() draws each of three layouts. Each test starts from an emptied
 * list. Drawn texts are captured from Fonts.drawn while a row paints onto an off-screen image.
 */
package app.taldanex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import main.Emulator;
import taldanex.Fonts;
import taldanex.ScreenGraphics;

public class MessageListTest {
    @BeforeClass
    public static void startMidlet() throws Exception {
        Emulator.start();
    }

    /**
     * Builds a row with the given id, count and total, the name "N" plus the id, and the single
     * label "L".
     */
    private static Choice row(int id, int count, int total) {
        Choice row = new Choice();
        row.id = id;
        row.count = count;
        row.total = total;
        row.name = "N" + id;
        row.labels = new String[] {"L"};
        return row;
    }

    /** The texts one row draws in its layout, painted on a canvas-sized image. */
    private static Object[] paint(Choice row) {
        ScreenGraphics g = new ScreenGraphics();
        g.graphics = Image.createImage(176, 30).getGraphics();
        synchronized (Fonts.drawn) { // the canvas empties the list each frame
            Fonts.drawn.removeAllElements();
            row.paint(g, 0, 0);
            return Fonts.drawn.toArray();
        }
    }

    @Before
    public void empty() {
        Choice.list.removeAllElements();
    }

    @Test
    public void newIdInsertsSameIdReplacesAndFullRowsDropOut() {
        Choice.add(row(1, 0, 5), -1, false);
        Choice.add(row(2, 0, 5), 0, false);
        Choice again = row(1, 1, 5);
        // Adding id 1 again replaces it in place: row 2 went in at index 0, so id 1 sits at index
        // 1 and the list stays at two.
        Choice.add(again, -1, false);
        assertEquals(2, Choice.list.size());
        assertSame(again, Choice.list.elementAt(1));
        Choice.list.insertElementAt(row(3, 4, 4), 0);
        Choice.list.insertElementAt(row(4, 2, 2), 0);
        Choice.add(row(5, 0, 0), 0, false); // both full rows, side by side, drop out
        // Before the add the list is 4, 3, 2, 1; rows 4 (2 of 2) and 3 (4 of 4) drop, leaving 5,
        // 2, 1.
        assertEquals(3, Choice.list.size());
        assertEquals(5, ((Choice) Choice.list.elementAt(0)).id);
    }

    @Test
    public void atMostTwentyRowsStay() {
        // Each of the 21 rows goes in at the front, so id 1, the oldest, is pushed off the end and
        // id 2 ends up last.
        for (int id = 1; id <= 21; id++) {
            Choice.add(row(id, 0, 0), 0, false);
        }
        assertEquals(20, Choice.list.size());
        assertEquals(2, ((Choice) Choice.list.lastElement()).id);
    }

    @Test
    public void theCanvasTicksEachRowSoItShowsItsTime() throws Exception {
        Choice row = row(8, 0, 0);
        // startTime is in seconds; setting it 75 back makes the shown time 1:15.
        row.startTime = System.currentTimeMillis() / 1000L - 75;
        // The canvas repaints on its own thread, so the test polls until the third drawn text, the
        // elapsed time, matches.
        Choice.add(row, -1, false);
        // 75 s, or 76 when a second turns meanwhile.
        Emulator.waitFor(() -> ((String) paint(row)[2]).matches("1:1[56] .*"));
    }

    @Test
    public void eachOfTheThreeLayoutsPaints() throws Exception {
        Choice row = row(7, 3, 9);
        row.labels = new String[] {"A", "B"};
        // Layout 0 draws three texts: the name, a text built from the labels, and the time with
        // its suffix.
        assertArrayEquals(new Object[] {"N7", "A465B40", "0:00 " + Messages.timeSuffix}, paint(row));
        row.layout = 1;
        // Layout 1 draws two texts, and its time text gains a prefix.
        assertArrayEquals(new Object[] {"N7485D3479" + "41", Messages.timePrefix + " 0:00 " + Messages.timeSuffix},
                paint(row));
        row.layout = 2;
        // Layout 2 draws only the name and the status text.
        assertArrayEquals(new Object[] {"N7", Messages.statusText}, paint(row));
    }
}
