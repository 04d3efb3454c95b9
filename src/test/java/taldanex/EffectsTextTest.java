/*
 * Checks text formatting: TextTable puts an option value in place of a label's marker, scaling ids
 * 22 and 23 by 1000, and RatioText, app.taldanex.Measure and c.taldanex.Decimal each write a count
 * of thousandths as a number without trailing zeros.
 */
package taldanex;

import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

import main.Emulator;

/** Texts are hidden hex (not decoded): the marker is "4B" and the decimal separator "46". */
public class EffectsTextTest {
    @BeforeClass
    public static void startMidlet() throws Exception {
        Emulator.start();
    }

    @Test
    public void optionValueReplacesTheMarkerAndIds22And23ScaleBy1000() {
        // Labels for indexes 5 to 7, each with the marker; the lower indexes stay null.
        CacheOwner.getInstance().entries = new LabelTable[8];
        for (int i = 5; i < 8; i++) {
            CacheOwner.getInstance().entries[i] = new LabelTable();
            CacheOwner.getInstance().entries[i].label = "t" + i + ":4B%";
        }
        // Ids 22 and 23 read labels 6 and 7 and show their values 5 and 3 times 1000; id 5 reads
        // label 5 and shows 4 as it is.
        assertEquals("t6:5000%", new TextTable(22, 5).text());
        assertEquals("t7:3000%", new TextTable(23, 3).text());
        assertEquals("t5:4%", new TextTable(5, 4).text());
    }

    @Test
    public void numberTextFormatsThousandths() {
        RatioText text = new RatioText();
        // Trailing zeros are dropped: 3000 gives 3, 2500 gives 2.5, 2250 gives 2.25 and 2050 gives
        // 2.05, with the separator in place of the point.
        int[] totals = {3000, 2500, 2250, 2050};
        String[] shown = {"3", "2" + "46" + "5", "2" + "46" + "25", "2" + "46" + "05"};
        for (int i = 0; i < totals.length; i++) {
            text.total = totals[i];
            assertEquals(shown[i], text.toText());
        }
        // The app and c copies format the same way.
        app.taldanex.Measure measure = new app.taldanex.Measure();
        c.taldanex.Decimal decimal = new c.taldanex.Decimal();
        for (int i = 0; i < totals.length; i++) {
            // The same total goes to both copies in one assignment, so all three formatters are
            // compared on equal input.
            measure.value = decimal.thousandths = totals[i];
            assertEquals(shown[i], measure.text());
            assertEquals(shown[i], decimal.format());
        }
    }
}
