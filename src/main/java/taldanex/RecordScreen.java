/*
 * Loads, edits and saves the game's settings, held in GameSettings, as one record in a MIDP record
 * store. When the class loads, the static block fills the codes table, sets defaults and then
 * overwrites them from record 1 if the store holds any. The codes table is also the source of
 * indices, array sizes and MIDP constants for the rest of the class. getView builds the single
 * form, and applySettings copies the toggles and mode into it and shows it. commandAction either
 * reads every control back, stores the result and returns to FrameProcessor.nextScreen, or on
 * cancel just returns; the byte layout written on save must match the read order in initStatics
 * field for field.
 */
package taldanex;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;
import javax.microedition.rms.RecordStore;
import javax.microedition.lcdui.Form;

import main.GameMidlet;
import main.FrameProcessor;

import unnamed.Static;

public final class RecordScreen
implements CommandListener {
    private Form settingsForm;
    private TextField firstValueField;
    private TextField secondValueField;
    private TextField thirdValueField;
    private TextField fourthValueField;
    private TextField fifthValueField;
    private TextField sixthValueField;
    private TextField textValueField;
    /**
     * Seven toggles at indices 0 to 6, mapped one to one onto the seven boolean settings in both
     * applySettings and commandAction.
     */
    private ChoiceGroup optionsGroup;
    /**
     * Two-entry selection: index 0 saves mode 0, and any other selection saves mode 1.
     */
    private ChoiceGroup modeGroup;
    private Command saveCommand;
    private Command cancelCommand;
    /**
     * Shared by initStatics and commandAction; each use reassigns them, so no state carries over
     * between calls.
     */
    private static RecordStore recordStore;
    private static ByteArrayInputStream byteInput;
    private static DataInputStream input;
    private static ByteArrayOutputStream byteStream;
    private static DataOutputStream dataStream;
    /**
     * Indices, array sizes, the record id and MIDP constants all come from this table, so changing
     * one entry changes every use of it; codes[3], for example, is both an option index and the
     * value 2 passed as ChoiceGroup.MULTIPLE and TextField.NUMERIC.
     */
    public static int[] codes;
    // The settings form, made once by getView().
    private static RecordScreen view;

    // Register the class, then run its separated static initialization.
    static {
        Static.regClass(29);
        RecordScreen.initStatics();
    }

    // fills the table with its default values
    private static void initTable() {
        // Eleven entries, indices 0 to 10; every codes[n] used in this class must stay within that
        // range.
        codes = new int[11];
        codes[0] = 1000;
        codes[1] = 1;
        codes[2] = 0;
        codes[3] = 2;
        codes[4] = 7;
        codes[5] = 3;
        codes[6] = 4;
        codes[7] = 5;
        codes[8] = 6;
        codes[9] = 500;
        codes[10] = 5000;
    }

    // Sets the default game state, then overwrites it with the saved record if one exists.
    public static void initStatics() {
        // Must run first, since the defaults below and the record id are taken from codes.
        initTable();
        // codes[0] is 1000, so level, id, version and score start at 1000 and count at 1 until a
        // stored record replaces them.
        GameSettings.level = codes[0];
        GameSettings.id = codes[0];
        GameSettings.version = codes[0];
        GameSettings.score = codes[0];
        GameSettings.count = (short) codes[1];
        GameSettings.exitThreshold = 149000000L;
        GameSettings.mode = codes[2];
        GameSettings.name = StringCodec.decode("5F435556080C0A01504C55560904");
        try {
            // codes[1] is 1, so the store is created when absent; a new store has zero records,
            // and the defaults then stay.
            if ((recordStore = RecordStore.openRecordStore(StringCodec.decode("20101C086F70504409370F1455"),
                    codes[1] != 0)).getNumRecords() != 0) {
                // Record id 1 is the id the first addRecord in commandAction produces, and the one
                // it later overwrites.
                byteInput = new ByteArrayInputStream(recordStore.getRecord(codes[1]));
                // Read in exactly the order commandAction writes: seven booleans, four ints, a
                // short, a long, an int and a UTF string, which is 37 bytes plus the string's
                // two-byte length and its encoded bytes.
                GameSettings.soundOn = (input = new DataInputStream(byteInput)).readBoolean();
                GameSettings.musicOn = input.readBoolean();
                GameSettings.vibrateOn = input.readBoolean();
                GameSettings.levelOn = input.readBoolean();
                GameSettings.scoreOn = input.readBoolean();
                GameSettings.countOn = input.readBoolean();
                GameSettings.lowGraphicsOn = input.readBoolean();
                GameSettings.level = input.readInt();
                GameSettings.id = input.readInt();
                GameSettings.version = input.readInt();
                GameSettings.score = input.readInt();
                GameSettings.count = input.readShort();
                GameSettings.exitThreshold = input.readLong();
                GameSettings.mode = input.readInt();
                GameSettings.name = input.readUTF();
            }
            // Reached whether or not a record was found.
            recordStore.closeRecordStore();
            return;
        } catch (Exception e) {
            // If reading fails partway, the settings already read keep their stored values and the
            // rest keep the defaults set above.
            return;
        }
    }

    // Builds the form with its option groups, the value fields taken from GameSettings and the two commands.
    public RecordScreen() {
        (settingsForm = new Form(StringCodec.decode("3C1D07868A8B45102494D4CA40")))
            .append(StringCodec.decode("453643081D441C494558294A5819581D453B43001D411CD1D3E643091D"));
        // codes[4] is 7, one slot per boolean setting; the seven index expressions below evaluate
        // to 0 through 6, each exactly once.
        String[] options = new String[codes[4]];
        options[codes[2]] = StringCodec.decode("2A00080110F0A1D1D2D81B4763F28110381D8FDC95");
        options[codes[1]] = StringCodec.decode("2A00080110F0A1D1D2D81B47F4A4D08BEF553A868B99");
        options[codes[3]] = StringCodec.decode("2B1D0B045B147D510F553A0F555B1164262623");
        options[codes[5]] = StringCodec.decode("301C0047F4A4D08AC500");
        options[codes[6]] = StringCodec.decode("2B1D0147F4A4D08AC500");
        options[codes[7]] = StringCodec.decode("3C1D1B47F4A4D08AC500");
        options[codes[8]] = StringCodec.decode("301AADC610F0A1D1D3E64E2F5FD58B91");
        // Type codes[3] = 2 is ChoiceGroup.MULTIPLE, so each option toggles on its own; the image
        // array holds only nulls and its length matches the seven labels.
        settingsForm.append(optionsGroup = new ChoiceGroup(StringCodec.decode("8AF5CC47645DD08BEF1B4EA4BD57590A"),
            codes[3], options,
            new Image[codes[4]]));
        settingsForm.append(StringCodec.decode("8AF5CC477241575648B1FE868A9944103BB3DE47605CD08BCD"));
        // Each numeric field has maximum size codes[9] = 500 and constraint codes[3] = 2,
        // TextField.NUMERIC, which also accepts a leading minus sign.
        settingsForm.append(firstValueField = new TextField(StringCodec.decode("20254E14F68411400094D5C20A"),
            String.valueOf(GameSettings.level),
            codes[9],
            codes[3]));
        settingsForm.append(secondValueField = new TextField(StringCodec.decode("233C4E14F68411400094D5C20A"),
            String.valueOf(GameSettings.id),
            codes[9],
            codes[3]));
        settingsForm.append(StringCodec.decode("8AF5CC477241575648B1FE868A994410ACE58FDCB71465D1D3D8"));
        settingsForm.append(thirdValueField = new TextField(StringCodec.decode("20254EA3A1D58AB748018FDC9D0E"),
            String.valueOf(GameSettings.version),
            codes[9],
            codes[3]));
        settingsForm.append(fourthValueField = new TextField(StringCodec.decode("233C4EA3A1D58AB748018FDC9D0E"),
            String.valueOf(GameSettings.score),
            codes[9],
            codes[3]));
        // Capped at codes[5] = 3 characters, so any entry, such as 999 or -99, fits the short that
        // commandAction parses it into.
        settingsForm.append(fifthValueField = new TextField(StringCodec.decode("3C394EA3A1D58AB748018FDC9D0E"),
            String.valueOf(GameSettings.count),
            codes[5],
            codes[3]));
        settingsForm.append(sixthValueField = new TextField(StringCodec.decode("3C1D01A49140115B001C4EA3A1D58AB748B1FF868B93114389CEC7041059D08AC91B065D"),
            String.valueOf(GameSettings.exitThreshold),
            codes[9],
            codes[3]));
        settingsForm.append(StringCodec.decode("8AF5CC477141455F483B06868A8345"));
        // Two entries, 0 and 1; type codes[1] = 1 below is ChoiceGroup.EXCLUSIVE, so exactly one
        // of them is selected.
        String[] modes = new String[codes[3]];
        modes[codes[2]] = StringCodec.decode("3C94D4C2441452D1D2D6");
        modes[codes[1]] = StringCodec.decode("2131");
        settingsForm.append(modeGroup = new ChoiceGroup(null,
            codes[1], modes,
            new Image[codes[3]]));
        // The initial text comes straight from GameSettings.name and must also fit the size limit.
        settingsForm.append(textValueField = new TextField(StringCodec.decode("21314E0E44515C0A"),
            GameSettings.name,
            codes[10],
            codes[2]));
        // Save uses type codes[6] = 4, Command.OK, and cancel uses codes[4] = 7, Command.EXIT,
        // both with priority 1; commandAction tells them apart by identity.
        settingsForm.addCommand(saveCommand = new Command(StringCodec.decode("24B3DE12"),
            codes[6],
            codes[1]));
        settingsForm.addCommand(cancelCommand = new Command(StringCodec.decode("2094D5C049"),
            codes[4],
            codes[1]));
        settingsForm.setCommandListener(this);
    }

    /**
     * Copies the stored toggles and mode into the cached form and shows it; only the choice groups
     * are refreshed, so the text fields keep their value from construction or from the last edit.
     */
    public final void applySettings()
    {
        // set values of all groups based on saved values
        optionsGroup.setSelectedIndex(codes[2], GameSettings.soundOn);
        optionsGroup.setSelectedIndex(codes[1], GameSettings.musicOn);
        optionsGroup.setSelectedIndex(codes[3], GameSettings.vibrateOn);
        optionsGroup.setSelectedIndex(codes[5], GameSettings.levelOn);
        optionsGroup.setSelectedIndex(codes[6], GameSettings.scoreOn);
        optionsGroup.setSelectedIndex(codes[7], GameSettings.countOn);
        optionsGroup.setSelectedIndex(codes[8], GameSettings.lowGraphicsOn);
        // Reuses codes[1] from above; any nonzero value turns the toggle on, zero turns it
        // off.
        modeGroup.setSelectedIndex(GameSettings.mode, codes[1] != 0);
        
        // GameSettings.mode has just served as a modeGroup index, so it must be 0 or 1, the only
        // values commandAction saves.
        Display.getDisplay(GameMidlet.instance).setCurrent(settingsForm);
    }

    /**
     * On save, copies every control into GameSettings, writes them as one record and returns to
     * FrameProcessor.nextScreen with a panel message; on cancel it only returns, leaving
     * GameSettings unchanged.
     */
    public final void commandAction(Command command, Displayable displayable) {
        if (command == saveCommand) {
            GameSettings.soundOn = optionsGroup.isSelected(codes[2]);
            GameSettings.musicOn = optionsGroup.isSelected(codes[1]);
            GameSettings.vibrateOn = optionsGroup.isSelected(codes[3]);
            GameSettings.levelOn = optionsGroup.isSelected(codes[5]);
            GameSettings.scoreOn = optionsGroup.isSelected(codes[6]);
            GameSettings.countOn = optionsGroup.isSelected(codes[7]);
            GameSettings.lowGraphicsOn = optionsGroup.isSelected(codes[8]);
            // Parsing sits outside the try, so an empty field or a number too large for its type
            // throws out of this method after the toggles above are copied and before anything is
            // written.
            GameSettings.level = Integer.parseInt(firstValueField.getString().trim());
            GameSettings.id = Integer.parseInt(secondValueField.getString().trim());
            GameSettings.version = Integer.parseInt(thirdValueField.getString().trim());
            GameSettings.score = Integer.parseInt(fourthValueField.getString().trim());
            GameSettings.count = Short.parseShort(fifthValueField.getString().trim());
            GameSettings.exitThreshold = Long.parseLong(sixthValueField.getString().trim());
            // Index 0 gives mode 0 and anything else gives mode 1, the two values applySettings
            // can select.
            GameSettings.mode = modeGroup.isSelected(codes[2]) ? codes[2] : codes[1];
            GameSettings.name = textValueField.getString().trim();

            try {
                // Serialize the settings and store them as the single record of the store
                byteStream = new ByteArrayOutputStream();
                (dataStream = new DataOutputStream(byteStream)).writeBoolean(GameSettings.soundOn);
                dataStream.writeBoolean(GameSettings.musicOn);
                dataStream.writeBoolean(GameSettings.vibrateOn);
                dataStream.writeBoolean(GameSettings.levelOn);
                dataStream.writeBoolean(GameSettings.scoreOn);
                dataStream.writeBoolean(GameSettings.countOn);
                dataStream.writeBoolean(GameSettings.lowGraphicsOn);
                dataStream.writeInt(GameSettings.level);
                dataStream.writeInt(GameSettings.id);
                dataStream.writeInt(GameSettings.version);
                dataStream.writeInt(GameSettings.score);
                dataStream.writeShort(GameSettings.count);
                dataStream.writeLong(GameSettings.exitThreshold);
                dataStream.writeInt(GameSettings.mode);
                dataStream.writeUTF(GameSettings.name);
                dataStream.flush();
                dataStream.close();
                byteStream.flush();
                recordStore = RecordStore.openRecordStore(StringCodec.decode("20101C086F70504409370F1455"), codes[1] != 0);
                // toByteArray still returns the written bytes after the DataOutputStream close
                // above, which also closed byteStream.
                final byte[] record = byteStream.toByteArray();
                byteStream.close();
                // The first save adds the record, which becomes id 1; later saves overwrite id 1
                // from offset codes[2] = 0, so the store keeps a single record.
                if (recordStore.getNumRecords() == 0) {
                    recordStore.addRecord(record, codes[2], record.length);
                } else {
                    recordStore.setRecord(codes[1], record, codes[2], record.length);
                }

                recordStore.closeRecordStore();
            } catch (Exception e) {
            }

            // Runs whether or not storing succeeded; a failed write leaves GameSettings updated in
            // memory but not in the store.
            Display.getDisplay(GameMidlet.instance).setCurrent(FrameProcessor.nextScreen);
            FrameProcessor.showPanel(StringCodec.decode("24B3DE121057F2900155AAF6D18E8644480106A4905A59100BB6DA0957"));
        }

        // Edits are dropped only from GameSettings; the form is cached, so typed text stays in its
        // fields for the next visit.
        if (command == cancelCommand) {
            Display.getDisplay(GameMidlet.instance).setCurrent(FrameProcessor.nextScreen);
        }

    }

    // Makes the settings form once and returns it.
    public static RecordScreen getView() {
        // Every caller shares this one form, so its controls keep their state between visits.
        if (view == null) {
            view = new RecordScreen();
        }
        return view;
    }

    public static void clearStatics() {
    }
}
