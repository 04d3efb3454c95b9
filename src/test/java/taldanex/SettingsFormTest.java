/*
 * Opens the settings Form through the view's applySettings, fills its TextFields and ChoiceGroups
 * by their order on the form, and fires its commands by label through the emulator display's
 * commandAction. Results are read from GameSettings statics and from record 1 of the STORE record
 * store. start deletes that store before each test, so every test begins with no stored settings.
 * The static helpers at the end find commands, fields and groups and read the store.
 */
package taldanex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.Vector;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;
import javax.microedition.rms.RecordStore;

import org.junit.Before;
import org.junit.Test;
import org.microemu.device.ui.CommandUI;

import main.Emulator;
import main.FrameProcessor;

/** The settings form as the toggle menu opens it, and its save and cancel commands. */
public class SettingsFormTest {
    /**
     * These must match exactly the store name and command labels the form uses; SAVED is the
     * notice text and begins with the save label.
     */
    static final String STORE = "20101C086F70504409370F1455";
    static final String SAVE = "24B3DE12", CANCEL = "2094D5C049";
    static final String SAVED = SAVE + "1057F2900155AAF6D18E8644480106A4905A59100BB6DA0957";

    @Before
    public void start() throws Exception {
        Emulator.start();
        deleteStore();
    }

    @Test
    public void saveAddsThenOverwritesRecordOneUpdatesTheHolderAndReturns() throws Exception {
        Form form = open();
        // The seven text fields are filled in form order, and the chosen options are index 6 of
        // group 0 and index 1 of group 1.
        String[] values = {"11", "12", "13", "14", "2", "999", "AB"};
        for (int i = 0; i < 7; i++) {
            fields(form).get(i).setString(values[i]);
        }
        groups(form).get(0).setSelectedIndex(6, true);
        groups(form).get(1).setSelectedIndex(1, true);
        press(form, SAVE);
        // After saving, the display goes back to FrameProcessor.nextScreen.
        assertSame(FrameProcessor.nextScreen, Emulator.display().getCurrent());
        // The saved notice shows on the canvas.
        Emulator.waitFor(() -> Fonts.drawn.contains(SAVED));
        assertTrue(GameSettings.lowGraphicsOn);
        assertEquals(999L, GameSettings.exitThreshold);
        assertEquals(1, GameSettings.mode);
        DataInputStream in = record();
        // The record starts with one boolean per option of group 0; only index 6 was chosen, so
        // six false values come before one true.
        for (int i = 0; i < 6; i++) {
            assertFalse(in.readBoolean());
        }
        assertTrue(in.readBoolean());
        // Then comes an int from field 0 (11) and 12 bytes the test does not check, then a short
        // from field 4 (2), a long from field 5 (999), an int for group 1's choice (1) and a UTF
        // string from field 6.
        assertEquals(11, in.readInt());
        in.skip(12);
        assertEquals(2, in.readShort());
        assertEquals(999L, in.readLong());
        assertEquals(1, in.readInt());
        assertEquals("AB", in.readUTF());

        Thread.sleep(3100); // the first notice's three seconds end
        form = open();
        fields(form).get(0).setString("21");
        press(form, SAVE);
        // Every save shows the notice anew, though its text is the same.
        Emulator.waitFor(() -> Fonts.drawn.contains(SAVED));
        assertEquals(21, GameSettings.level);
        // record() also asserts the store holds one record, so the second save overwrote record 1;
        // skipping the 7 booleans reaches the new level, 21.
        DataInputStream again = record();
        again.skip(7);
        assertEquals(21, again.readInt());
    }

    @Test
    public void emptyNumberFieldStopsTheSaveAsTheCodeHasIt() throws Exception {
        Form form = open();
        int id = GameSettings.id;
        groups(form).get(0).setSelectedIndex(0, true);
        fields(form).get(0).setString("7");
        fields(form).get(1).setString("");
        try {
            // commandAction is called directly instead of press, because the NumberFormatException
            // leaves it and the display never returns to the canvas.
            Emulator.display().commandAction(command(SAVE), form);
            fail("the parse error leaves commandAction");
        } catch (NumberFormatException expected) {
        } finally {
            // The finally block restores the values this test changed on the form.
            fields(form).get(1).setString(String.valueOf(id));
            groups(form).get(0).setSelectedIndex(0, false);
        }
        assertSame(form, Emulator.display().getCurrent());
        // No record is written, yet settings taken before the failing parse are already applied:
        // soundOn is on and level is 7, while id keeps its old value.
        assertEquals(0, records());
        assertTrue("options before the parse are already set", GameSettings.soundOn);
        GameSettings.soundOn = false;
        assertEquals("fields before the bad one are already set", 7, GameSettings.level);
        assertEquals(id, GameSettings.id);
    }

    @Test
    public void cancelReturnsAndChangesNothing() throws Exception {
        Form form = open();
        long threshold = GameSettings.exitThreshold;
        fields(form).get(5).setString("5");
        press(form, CANCEL);
        // The value typed before cancel is put back, and neither GameSettings nor the store
        // changes.
        fields(form).get(5).setString(String.valueOf(threshold));
        assertSame(FrameProcessor.nextScreen, Emulator.display().getCurrent());
        assertEquals(threshold, GameSettings.exitThreshold);
        assertEquals(0, records());
    }

    @Test
    public void loadAtStartReadsRecordOneOrKeepsTheDefaults() throws Exception {
        Form form = open();
        fields(form).get(2).setString("333");
        groups(form).get(0).setSelectedIndex(1, true);
        press(form, SAVE);
        // The form's values are restored after the save; the record keeps 333 and option 1.
        fields(form).get(2).setString("1000");
        groups(form).get(0).setSelectedIndex(1, false);
        GameSettings.version = 0;
        GameSettings.musicOn = false;
        // initStatics reloads from record 1, so field 2 comes back as version and option 1 as
        // musicOn.
        RecordScreen.initStatics();
        assertEquals(333, GameSettings.version);
        assertTrue(GameSettings.musicOn);

        deleteStore();
        GameSettings.musicOn = false;
        // With the store deleted, initStatics leaves the default values asserted below.
        RecordScreen.initStatics();
        assertEquals(1000, GameSettings.version);
        assertEquals(1, GameSettings.count);
        assertEquals(149000000L, GameSettings.exitThreshold);
        assertEquals("5F435556080C0A01504C55560904", GameSettings.name);
    }

    /** Opens the form as the toggle menu's settings entry does and waits until it shows. */
    static Form open() throws InterruptedException {
        // The wait ends once any Form is the current displayable.
        RecordScreen.getView().applySettings();
        Emulator.waitFor(() -> Emulator.display().getCurrent() instanceof Form);
        return (Form) Emulator.display().getCurrent();
    }

    /** Sends the form's command with that label, as its soft key does, and waits for the canvas. */
    static void press(Form form, String label) throws InterruptedException {
        Emulator.display().commandAction(command(label), form);
        // The wait ends when the display is back on the screen the program returns to after the
        // form.
        Emulator.waitFor(() -> Emulator.display().getCurrent() == FrameProcessor.nextScreen);
    }

    static javax.microedition.lcdui.Command command(String label) {
        // Only commands on the displayable now shown are searched; a missing label fails the test
        // with an AssertionError.
        for (Object ui : Emulator.display().getCurrentUI().getCommandsUI()) {
            if (((CommandUI) ui).getCommand().getLabel().equals(label)) {
                return ((CommandUI) ui).getCommand();
            }
        }
        throw new AssertionError("no command " + label);
    }

    /**
     * The fields come back in form order, which is how the tests index them.
     */
    static Vector<TextField> fields(Form form) {
        Vector<TextField> found = new Vector<TextField>();
        for (int i = 0; i < form.size(); i++) {
            if (form.get(i) instanceof TextField) {
                found.add((TextField) form.get(i));
            }
        }
        return found;
    }

    static Vector<ChoiceGroup> groups(Form form) {
        Vector<ChoiceGroup> found = new Vector<ChoiceGroup>();
        for (int i = 0; i < form.size(); i++) {
            if (form.get(i) instanceof ChoiceGroup) {
                found.add((ChoiceGroup) form.get(i));
            }
        }
        return found;
    }

    /** Record 1 of the settings store, checking that it is the store's only record. */
    static DataInputStream record() throws Exception {
        // With createIfNecessary false, MIDP's openRecordStore throws when the store is missing;
        // record ids start at 1.
        RecordStore store = RecordStore.openRecordStore(STORE, false);
        try {
            assertEquals(1, store.getNumRecords());
            return new DataInputStream(new ByteArrayInputStream(store.getRecord(1)));
        } finally {
            // The record's bytes are already in the returned stream, so the store can be closed
            // before the caller reads.
            store.closeRecordStore();
        }
    }

    /** How many records the settings store holds (0 when it is missing). */
    static int records() throws Exception {
        // Existence is checked first because opening with createIfNecessary false fails on a
        // missing store.
        if (!storeExists()) {
            return 0;
        }
        RecordStore store = RecordStore.openRecordStore(STORE, false);
        int n = store.getNumRecords();
        store.closeRecordStore();
        return n;
    }

    static boolean storeExists() {
        String[] names = RecordStore.listRecordStores();
        // MIDP's listRecordStores returns null when the suite has no stores at all.
        return names != null && java.util.Arrays.asList(names).contains(STORE);
    }

    static void deleteStore() throws Exception {
        if (storeExists()) {
            RecordStore.deleteRecordStore(STORE);
        }
    }
}
