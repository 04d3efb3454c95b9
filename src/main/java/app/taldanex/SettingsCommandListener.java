package app.taldanex;

import taldanex.StringCodec;
import app.main.GameMidlet;
import app.main.BitMixer;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

import javax.microedition.lcdui.Display;

public final class SettingsCommandListener implements CommandListener {

    /**
     * Handles the settings form: the save command copies every field into the settings, stores
     * them, and returns to the main screen; the back command only returns.
     */
    public final void commandAction(Command command, Displayable displayable) {
        if (command == saveCommand) {
            Settings.optionTwo = flagGroup.isSelected(options[2]);
            Settings.optionOne = flagGroup.isSelected(options[1]);
            SettingsFlags.optionThree = flagGroup.isSelected(options[3]);
            FeatureFlags.optionFive = flagGroup.isSelected(options[5]);
            FeatureFlags.optionSix = flagGroup.isSelected(options[6]);
            FeatureFlags.optionSeven = flagGroup.isSelected(options[7]);
            ToggleFlags.optionEight = flagGroup.isSelected(options[8]);
            // Empty or non-numeric text makes parsing throw outside the try block, leaving the
            // flags above already updated and nothing stored.
            Settings.count = Integer.parseInt(levelField.getString().trim());
            Settings.total = Integer.parseInt(totalField.getString().trim());
            Settings.limit = Integer.parseInt(limitField.getString().trim());
            Settings.step = Integer.parseInt(stepField.getString().trim());
            Settings.size = Short.parseShort(sizeField.getString().trim());
            Settings.delay = Long.parseLong(delayField.getString().trim());
            // The stored mode is one of the two option values, not a boolean.
            Settings.mode = modeGroup.isSelected(options[2]) ? options[2] : options[1];
            Settings.name = nameField.getString().trim();
            // Persist the settings to the record store
            try {
                byteStream = new ByteArrayOutputStream();
                (stream = new DataOutputStream(byteStream)).writeBoolean(Settings.optionTwo);
                stream.writeBoolean(Settings.optionOne);
                stream.writeBoolean(SettingsFlags.optionThree);
                stream.writeBoolean(FeatureFlags.optionFive);
                stream.writeBoolean(FeatureFlags.optionSix);
                stream.writeBoolean(FeatureFlags.optionSeven);
                stream.writeBoolean(ToggleFlags.optionEight);
                stream.writeInt(Settings.count);
                stream.writeInt(Settings.total);
                stream.writeInt(Settings.limit);
                stream.writeInt(Settings.step);
                stream.writeShort(Settings.size);
                stream.writeLong(Settings.delay);
                stream.writeInt(Settings.mode);
                stream.writeUTF(Settings.name);
                stream.flush();
                stream.close();
                byteStream.flush();
                recordStore = lib.RecordStore.openRecordStore(StringCodec.decode("20101C086F70504409370F1455"), options[1] != 0);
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
            Display.getDisplay(GameMidlet.midlet).setCurrent(BitMixer.screen);
            BitMixer.decodeText(StringCodec.decode("24B3DE121057F2900155AAF6D18E8644480106A4905A59100BB6DA0957"));
        }
        if (command == backCommand) {
            Display.getDisplay(GameMidlet.midlet).setCurrent(BitMixer.screen);
        }
    }

    public static void clears() {}
}
