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
 * Reads its initial values from Config and registers itself as the listener for the form's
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
    private ChoiceGroup toggleChoice;
    private TextField textValueField;
    private Command primaryCommand;
    private Command secondaryCommand;
    private static RecordStore recordStore;
    private static ByteArrayInputStream byteInput;
    private static DataInputStream dataInput;
    private static ByteArrayOutputStream byteStream;
    private static DataOutputStream stream;
    private static int[] scores;

    // Builds the form with its choice groups and text fields filled from Config,
    // adds the two commands and listens for them.
    public MainForm() {
        final int[] constants = scores;
        (settingsForm = new Form(StringCodec.decode("3C1D07868A8B45102494D4CA40")))
                .append(StringCodec.decode("453643081D441C494558294A5819581D453B43001D411CD1D3E643091D"));
        Form choiceForm = settingsForm;
        String choiceLabel = StringCodec.decode("8AF5CC47645DD08BEF1B4EA4BD57590A");
        int choiceType = constants[3];
        // Every slot must be filled by the indices below: ChoiceGroup throws NullPointerException
        // for a null string element, so two equal indices would leave a slot empty.
        String[] choiceOptions = new String[constants[4]];
        choiceOptions[constants[2]] = StringCodec.decode("2A00080110F0A1D1D2D81B4763F28110381D8FDC95");
        choiceOptions[constants[1]] = StringCodec.decode("2A00080110F0A1D1D2D81B47F4A4D08BEF553A868B99");
        choiceOptions[constants[3]] = StringCodec.decode("2B1D0B045B147D510F553A0F555B1164262623");
        choiceOptions[constants[5]] = StringCodec.decode("301C0047F4A4D08AC500");
        choiceOptions[constants[6]] = StringCodec.decode("2B1D0147F4A4D08AC500");
        choiceOptions[constants[7]] = StringCodec.decode("3C1D1B47F4A4D08AC500");
        choiceOptions[constants[8]] = StringCodec.decode("301AADC610F0A1D1D3E64E2F5FD58B91");
        // The image array has the same length as the options and holds only nulls, which
        // ChoiceGroup requires to avoid IllegalArgumentException.
        choiceForm.append(optionChoice = new ChoiceGroup(choiceLabel,
                choiceType, choiceOptions,
                new Image[constants[4]]));
        settingsForm.append(StringCodec.decode("8AF5CC477241575648B1FE868A9944103BB3DE47605CD08BCD"));
        // TextField throws IllegalArgumentException if the Config value is longer than the maximum
        // size or breaks the constraints.
        settingsForm.append(firstValueField = new TextField(StringCodec.decode("20254E14F68411400094D5C20A"),
                String.valueOf(GameSettings.level),
                constants[9],
                constants[3]));
        settingsForm.append(secondValueField = new TextField(StringCodec.decode("233C4E14F68411400094D5C20A"),
                String.valueOf(GameSettings.id),
                constants[9],
                constants[3]));
        settingsForm.append(StringCodec.decode("8AF5CC477241575648B1FE868A994410ACE58FDCB71465D1D3D8"));
        settingsForm.append(thirdValueField = new TextField(StringCodec.decode("20254EA3A1D58AB748018FDC9D0E"),
                String.valueOf(GameSettings.version),
                constants[9],
                constants[3]));
        settingsForm.append(fourthValueField = new TextField(StringCodec.decode("233C4EA3A1D58AB748018FDC9D0E"),
                String.valueOf(GameSettings.score),
                constants[9],
                constants[3]));
        // This field's maximum size is constants[5], not the constants[9] used by the other
        // numeric fields.
        settingsForm.append(fifthValueField = new TextField(StringCodec.decode("3C394EA3A1D58AB748018FDC9D0E"),
                String.valueOf(GameSettings.count),
                constants[5],
                constants[3]));
        settingsForm.append(sixthValueField = new TextField(StringCodec.decode("3C1D01A49140115B001C4EA3A1D58AB748B1FF868B93114389CEC7041059D08AC91B065D"),
                String.valueOf(GameSettings.exitThreshold),
                constants[9],
                constants[3]));
        settingsForm.append(StringCodec.decode("8AF5CC477141455F483B06868A8345"));
        Form toggleForm = settingsForm;
        int toggleType = constants[1];
        String[] toggleOptions = new String[constants[3]];
        toggleOptions[constants[2]] = StringCodec.decode("3C94D4C2441452D1D2D6");
        toggleOptions[constants[1]] = StringCodec.decode("2131");
        toggleForm.append(toggleChoice = new ChoiceGroup(null,
                toggleType, toggleOptions,
                new Image[constants[3]]));
        settingsForm.append(textValueField = new TextField(StringCodec.decode("21314E0E44515C0A"),
                GameSettings.name,
                constants[10],
                constants[2]));
        settingsForm.addCommand(primaryCommand = new Command(StringCodec.decode("24B3DE12"),
                constants[6],
                constants[1]));
        settingsForm.addCommand(secondaryCommand = new Command(StringCodec.decode("2094D5C049"),
                constants[4],
                constants[1]));
        // Commands are added first, so the listener is attached once both exist.
        settingsForm.setCommandListener(this);
    }

    /**
     * Handles the settings form: the save command copies every field into the settings, stores
     * them, and returns to the main screen; the back command only returns.
     */
    public final void commandAction(Command command, Displayable displayable) {
        // The names the save code uses for the form's items and its table.
        final ChoiceGroup flagGroup = optionChoice, modeGroup = toggleChoice;
        final TextField levelField = firstValueField, totalField = secondValueField, limitField = thirdValueField;
        final TextField stepField = fourthValueField, sizeField = fifthValueField, delayField = sixthValueField;
        final TextField nameField = textValueField;
        final int[] options = scores;
        final Command saveCommand = primaryCommand, backCommand = secondaryCommand;
        if (command == saveCommand) {
            GameSettings.soundOn = flagGroup.isSelected(options[2]);
            GameSettings.musicOn = flagGroup.isSelected(options[1]);
            GameSettings.vibrateOn = flagGroup.isSelected(options[3]);
            GameSettings.levelOn = flagGroup.isSelected(options[5]);
            GameSettings.scoreOn = flagGroup.isSelected(options[6]);
            GameSettings.countOn = flagGroup.isSelected(options[7]);
            GameSettings.lowGraphicsOn = flagGroup.isSelected(options[8]);
            // Empty or non-numeric text makes parsing throw outside the try block, leaving the
            // flags above already updated and nothing stored.
            GameSettings.level = Integer.parseInt(levelField.getString().trim());
            GameSettings.id = Integer.parseInt(totalField.getString().trim());
            GameSettings.version = Integer.parseInt(limitField.getString().trim());
            GameSettings.score = Integer.parseInt(stepField.getString().trim());
            GameSettings.count = Short.parseShort(sizeField.getString().trim());
            GameSettings.exitThreshold = Long.parseLong(delayField.getString().trim());
            // The stored mode is one of the two option values, not a boolean.
            GameSettings.mode = modeGroup.isSelected(options[2]) ? options[2] : options[1];
            GameSettings.name = nameField.getString().trim();
            // Persist the settings to the record store
            try {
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
                stream.flush();
                stream.close();
                byteStream.flush();
                recordStore = RecordStore.openRecordStore(StringCodec.decode("20101C086F70504409370F1455"), options[1] != 0);
                // Taken after the data stream is flushed and closed, so every written field is
                // included.
                byte[] data = byteStream.toByteArray();
                byteStream.close();
                // The first save adds a record; later saves overwrite it in place.
                if (recordStore.getNumRecords() == 0) {
                    recordStore.addRecord(data, options[2], data.length);
                } else {
                    recordStore.setRecord(options[1], data, options[2], data.length);
                }
                recordStore.closeRecordStore();
            } catch (Exception e) {
            }
            // Any storage failure is swallowed above, so saving always ends on this screen.
            Display.getDisplay(GameMidlet.instance).setCurrent(FrameProcessor.nextScreen);
            FrameProcessor.showPanel(StringCodec.decode("24B3DE121057F2900155AAF6D18E8644480106A4905A59100BB6DA0957"));
        }
        if (command == backCommand) {
            Display.getDisplay(GameMidlet.instance).setCurrent(FrameProcessor.nextScreen);
        }
    }

    public static void clearStatics() {}

    // Loads saved settings from a record store during start-up and restores the values it holds.
    public static void initialize()
    {
        initScores();
        final int[] values = scores;
        // Defaults, replaced below when a saved record exists
        GameSettings.level = values[0];
        GameSettings.id = values[0];
        GameSettings.version = values[0];
        GameSettings.score = values[0];
        GameSettings.count = (short)values[1];
        GameSettings.exitThreshold = 149000000L;
        GameSettings.mode = values[2];
        GameSettings.name = StringCodec.decode("5F435556080C0A01504C55560904");
        try
        {
            boolean openIfMissing = values[1] != 0;
            // values[1] is used both as this open flag and as the record id read.
            if ((recordStore = javax.microedition.rms.RecordStore.openRecordStore(StringCodec.decode("20101C086F70504409370F1455"), openIfMissing)).getNumRecords() != 0)
            {
                byteInput = new ByteArrayInputStream(recordStore.getRecord(values[1]));
                dataInput = new DataInputStream(byteInput);
                // Fields are read in a fixed order and with fixed types, which must match the
                // order in which the record was written; reordering or retyping any read shifts
                // every later value.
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
            // Runs whether or not a record existed.
            recordStore.closeRecordStore();
        }
        catch (Exception e)
        {
            // Any failure keeps the defaults, plus whatever fields were already read before the
            // error.
            return;
        }
    }

    // Fills the eleven-entry score table with its starting values.
    private static void initScores() {
        (scores = new int[11])[0] = 1000;
        // Slots 1 to 8 hold 0 to 7 once each; any earlier array was replaced above.
        scores[1] = 1;
        scores[2] = 0;
        scores[3] = 2;
        scores[4] = 7;
        scores[5] = 3;
        scores[6] = 4;
        scores[7] = 5;
        scores[8] = 6;
        scores[9] = 500;
        scores[10] = 5000;
    }
}
