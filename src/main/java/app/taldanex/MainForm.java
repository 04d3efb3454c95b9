/*
 * Keeps the game's settings in the static fields of GameSettings and in one record-store entry,
 * and offers a form to edit them. initialize() fills the code table, sets defaults, and then
 * overwrites them from record 1 if the store holds one. The constructor reads the codes table, so
 * initialize() must run before any MainForm is built. On the save command, commandAction copies
 * the form's values into GameSettings and writes them back to the same record, in the same field
 * order that initialize() reads them. Both save and cancel return to FrameProcessor.nextScreen.
 */
package app.taldanex;

import taldanex.GameSettings;
import taldanex.StringCodec;
import main.GameMidlet;
import main.FrameProcessor;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;
import javax.microedition.lcdui.Form;
import javax.microedition.rms.RecordStore;

import javax.microedition.lcdui.Display;

/**
 * Reads its initial values from GameSettings and registers itself as the listener for the form's
 * commands.
 */
public final class MainForm implements CommandListener {

    private Form settingsForm;
    private ChoiceGroup optionChoice;
    private TextField firstValueField;
    private TextField secondValueField;
    private TextField thirdValueField;
    private TextField fourthValueField;
    private TextField fifthValueField;
    private TextField sixthValueField;
    private ChoiceGroup modeChoice;
    private TextField textValueField;
    private Command saveCommand;
    private Command cancelCommand;
    /**
     * Opened, used and closed within a single call of initialize() or commandAction; save and load
     * share it.
     */
    private static RecordStore recordStore;
    /**
     * Each load replaces these input streams with ones over the newly read record.
     */
    private static ByteArrayInputStream byteInput;
    private static DataInputStream dataInput;
    /**
     * Rebuilt on each save, so bytes from an earlier save never carry over.
     */
    private static ByteArrayOutputStream byteStream;
    private static DataOutputStream stream;
    /**
     * Small int table shared by the form, the load code and the save code. Its entries serve as
     * choice positions, MIDP constants, sizes and record ids, so changing one value changes
     * several of these at once.
     */
    private static int[] codes;

    // Builds the form with its choice groups and text fields filled from GameSettings,
    // adds the two commands and listens for them.
    public MainForm() {
        (settingsForm = new Form(StringCodec.decode("3C1D07868A8B45102494D4CA40")))
                .append(StringCodec.decode("453643081D441C494558294A5819581D453B43001D411CD1D3E643091D"));
        // codes[4] is 7, giving seven options at indices 0 through 6 (codes[2]=0, codes[1]=1,
        // codes[3]=2, codes[5]=3, codes[6]=4, codes[7]=5, codes[8]=6). commandAction reads the
        // same indices back, so each option's position ties it to one GameSettings flag.
        String[] choiceOptions = new String[codes[4]];
        choiceOptions[codes[2]] = StringCodec.decode("2A00080110F0A1D1D2D81B4763F28110381D8FDC95");
        choiceOptions[codes[1]] = StringCodec.decode("2A00080110F0A1D1D2D81B47F4A4D08BEF553A868B99");
        choiceOptions[codes[3]] = StringCodec.decode("2B1D0B045B147D510F553A0F555B1164262623");
        choiceOptions[codes[5]] = StringCodec.decode("301C0047F4A4D08AC500");
        choiceOptions[codes[6]] = StringCodec.decode("2B1D0147F4A4D08AC500");
        choiceOptions[codes[7]] = StringCodec.decode("3C1D1B47F4A4D08AC500");
        choiceOptions[codes[8]] = StringCodec.decode("301AADC610F0A1D1D3E64E2F5FD58B91");
        // Type codes[3] is 2, which is Choice.MULTIPLE, so each flag can be ticked on its own; the
        // image array holds seven nulls, one per option.
        settingsForm.append(optionChoice = new ChoiceGroup(StringCodec.decode("8AF5CC47645DD08BEF1B4EA4BD57590A"),
                codes[3], choiceOptions,
                new Image[codes[4]]));
        settingsForm.append(StringCodec.decode("8AF5CC477241575648B1FE868A9944103BB3DE47605CD08BCD"));
        // TextField throws IllegalArgumentException if the GameSettings value is longer than the
        // maximum size or breaks the constraints.
        settingsForm.append(firstValueField = new TextField(StringCodec.decode("20254E14F68411400094D5C20A"),
                String.valueOf(GameSettings.level),
                codes[9],
                codes[3]));
        // Each numeric field uses constraint codes[3] = 2 (TextField.NUMERIC), so input is digits
        // with an optional minus sign, which is the form the parse calls in commandAction expect.
        // All but the fifth field allow codes[9] = 500 characters.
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
        // This field's maximum size is codes[5], not the codes[9] used by the other
        // numeric fields.
        settingsForm.append(fifthValueField = new TextField(StringCodec.decode("3C394EA3A1D58AB748018FDC9D0E"),
                String.valueOf(GameSettings.count),
                codes[5],
                codes[3]));
        // Parsed with Long.parseLong on save, unlike the int fields above.
        settingsForm.append(sixthValueField = new TextField(StringCodec.decode("3C1D01A49140115B001C4EA3A1D58AB748B1FF868B93114389CEC7041059D08AC91B065D"),
                String.valueOf(GameSettings.exitThreshold),
                codes[9],
                codes[3]));
        settingsForm.append(StringCodec.decode("8AF5CC477141455F483B06868A8345"));
        // Holds codes[3] = 2 options; type codes[1] = 1 is Choice.EXCLUSIVE, so exactly one mode
        // is selected at a time.
        String[] modeOptions = new String[codes[3]];
        modeOptions[codes[2]] = StringCodec.decode("3C94D4C2441452D1D2D6");
        modeOptions[codes[1]] = StringCodec.decode("2131");
        settingsForm.append(modeChoice = new ChoiceGroup(null,
                codes[1], modeOptions,
                new Image[codes[3]]));
        // Constraint codes[2] = 0 is TextField.ANY, with a limit of codes[10] = 5000 characters;
        // the value is trimmed on save and stored with writeUTF.
        settingsForm.append(textValueField = new TextField(StringCodec.decode("21314E0E44515C0A"),
                GameSettings.name,
                codes[10],
                codes[2]));
        // Save uses type codes[6] = 4 (Command.OK), and cancel uses codes[4] = 7 (Command.EXIT);
        // both have priority codes[1] = 1.
        settingsForm.addCommand(saveCommand = new Command(StringCodec.decode("24B3DE12"),
                codes[6],
                codes[1]));
        settingsForm.addCommand(cancelCommand = new Command(StringCodec.decode("2094D5C049"),
                codes[4],
                codes[1]));
        settingsForm.setCommandListener(this);
    }

    /**
     * Tells the commands apart by identity, so only the Command objects created in this instance's
     * constructor trigger anything.
     */
    public final void commandAction(Command command, Displayable displayable) {
        if (command == saveCommand) {
            // Each flag comes from the option position set in the constructor; for example, index
            // codes[5] = 3 feeds levelOn.
            GameSettings.soundOn = optionChoice.isSelected(codes[2]);
            GameSettings.musicOn = optionChoice.isSelected(codes[1]);
            GameSettings.vibrateOn = optionChoice.isSelected(codes[3]);
            GameSettings.levelOn = optionChoice.isSelected(codes[5]);
            GameSettings.scoreOn = optionChoice.isSelected(codes[6]);
            GameSettings.countOn = optionChoice.isSelected(codes[7]);
            GameSettings.lowGraphicsOn = optionChoice.isSelected(codes[8]);
            // Fields are trimmed, then parsed. GameSettings is updated one field at a time, so if
            // a parse throws, the earlier fields are already changed and nothing is written to the
            // store.
            GameSettings.level = Integer.parseInt(firstValueField.getString().trim());
            GameSettings.id = Integer.parseInt(secondValueField.getString().trim());
            GameSettings.version = Integer.parseInt(thirdValueField.getString().trim());
            GameSettings.score = Integer.parseInt(fourthValueField.getString().trim());
            // The fifth field's three-character limit keeps its value between -99 and 999, inside
            // short range, before Short.parseShort.
            GameSettings.count = Short.parseShort(fifthValueField.getString().trim());
            GameSettings.exitThreshold = Long.parseLong(sixthValueField.getString().trim());
            // Index 0 selected gives mode 0; otherwise mode 1.
            GameSettings.mode = modeChoice.isSelected(codes[2]) ? codes[2] : codes[1];
            GameSettings.name = textValueField.getString().trim();
            // Persist the settings to the record store
            try {
                // Record layout is seven booleans, four ints, a short, a long, an int and a UTF
                // string. initialize() reads the fields back in exactly this order, so adding or
                // moving a field needs both sides changed together.
                byteStream = new ByteArrayOutputStream();
                (stream = new DataOutputStream(byteStream)).writeBoolean(GameSettings.soundOn);
                stream.writeBoolean(GameSettings.musicOn);
                stream.writeBoolean(GameSettings.vibrateOn);
                stream.writeBoolean(GameSettings.levelOn);
                stream.writeBoolean(GameSettings.scoreOn);
                stream.writeBoolean(GameSettings.countOn);
                stream.writeBoolean(GameSettings.lowGraphicsOn);
                stream.writeInt(GameSettings.level);
                stream.writeInt(GameSettings.id);
                stream.writeInt(GameSettings.version);
                stream.writeInt(GameSettings.score);
                stream.writeShort(GameSettings.count);
                stream.writeLong(GameSettings.exitThreshold);
                stream.writeInt(GameSettings.mode);
                stream.writeUTF(GameSettings.name);
                // Flushing and closing the data stream pushes every buffered byte into byteStream
                // before toByteArray copies them.
                stream.flush();
                stream.close();
                byteStream.flush();
                // codes[1] != 0 is true, so the store is created if missing; initialize() opens it
                // under the same name.
                recordStore = RecordStore.openRecordStore(StringCodec.decode("20101C086F70504409370F1455"), codes[1] != 0);
                byte[] data = byteStream.toByteArray();
                byteStream.close();
                // In a new store, addRecord assigns record id 1. That is why later saves overwrite
                // record codes[1] = 1 with setRecord instead of appending.
                if (recordStore.getNumRecords() == 0) {
                    recordStore.addRecord(data, codes[2], data.length);
                } else {
                    recordStore.setRecord(codes[1], data, codes[2], data.length);
                }
                recordStore.closeRecordStore();
            } catch (Exception e) {
            }
            // Runs whether or not the write succeeded, because the catch above takes every
            // exception; the saved-settings panel is shown after the screen switch.
            Display.getDisplay(GameMidlet.instance).setCurrent(FrameProcessor.nextScreen);
            FrameProcessor.showPanel(StringCodec.decode("24B3DE121057F2900155AAF6D18E8644480106A4905A59100BB6DA0957"));
        }
        if (command == cancelCommand) {
            // Leaves GameSettings and the store unchanged.
            Display.getDisplay(GameMidlet.instance).setCurrent(FrameProcessor.nextScreen);
        }
    }

    public static void clearStatics() {}

    // Loads saved settings from a record store during start-up and restores the values it holds.
    public static void initialize()
    {
        // Must come first, because the defaults below and the constructor all read codes.
        initCodes();
        // Defaults, replaced below when a saved record exists
        GameSettings.level = codes[0];
        GameSettings.id = codes[0];
        GameSettings.version = codes[0];
        GameSettings.score = codes[0];
        GameSettings.count = (short)codes[1];
        GameSettings.exitThreshold = 149000000L;
        GameSettings.mode = codes[2];
        GameSettings.name = StringCodec.decode("5F435556080C0A01504C55560904");
        try
        {
            // True, so on first run opening creates an empty store; getNumRecords() is then 0 and
            // only the defaults apply.
            boolean openIfMissing = codes[1] != 0;
            // codes[1] is used both as this open flag and as the record id read.
            if ((recordStore = RecordStore.openRecordStore(StringCodec.decode("20101C086F70504409370F1455"), openIfMissing)).getNumRecords() != 0)
            {
                // Reads record codes[1] = 1, the one commandAction writes, taking the fields in
                // the order they were written.
                byteInput = new ByteArrayInputStream(recordStore.getRecord(codes[1]));
                dataInput = new DataInputStream(byteInput);
                GameSettings.soundOn = dataInput.readBoolean();
                GameSettings.musicOn = dataInput.readBoolean();
                GameSettings.vibrateOn = dataInput.readBoolean();
                GameSettings.levelOn = dataInput.readBoolean();
                GameSettings.scoreOn = dataInput.readBoolean();
                GameSettings.countOn = dataInput.readBoolean();
                GameSettings.lowGraphicsOn = dataInput.readBoolean();
                GameSettings.level = dataInput.readInt();
                GameSettings.id = dataInput.readInt();
                GameSettings.version = dataInput.readInt();
                GameSettings.score = dataInput.readInt();
                GameSettings.count = dataInput.readShort();
                GameSettings.exitThreshold = dataInput.readLong();
                GameSettings.mode = dataInput.readInt();
                GameSettings.name = dataInput.readUTF();
            }
            // Reached only when opening and reading both succeed.
            recordStore.closeRecordStore();
        }
        catch (Exception e)
        {
            // Any failure, such as a record shorter than the layout, ends loading. Fields read
            // before the failure keep their loaded values, and the rest keep the defaults set
            // above.
            return;
        }
    }

    // Fills the eleven-entry code table with its starting values.
    private static void initCodes() {
        (codes = new int[11])[0] = 1000;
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
}
