package taldanex;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

import javax.microedition.lcdui.Display;

import main.GameMidlet;
import main.FrameProcessor;

public final class SettingsCommandListener
        implements CommandListener {

    public final void commandAction(Command command, Displayable displayable) {
        if (command == saveCommand) {
            GameSettings.soundOn = settingsList.isSelected(flags[2]);
            GameSettings.musicOn = settingsList.isSelected(flags[1]);
            DeviceSettings.vibrateOn = settingsList.isSelected(flags[3]);
            HudSettings.levelOn = settingsList.isSelected(flags[5]);
            HudSettings.scoreOn = settingsList.isSelected(flags[6]);
            HudSettings.countOn = settingsList.isSelected(flags[7]);
            TimerSettings.timeOn = settingsList.isSelected(flags[8]);
            // A non-numeric or out-of-range entry throws here, outside the try, so nothing is
            // stored and the screen does not change; fields assigned above keep their new values.
            GameSettings.level = Integer.parseInt(levelField.getString().trim());
            GameSettings.id = Integer.parseInt(idField.getString().trim());
            GameSettings.version = Integer.parseInt(versionField.getString().trim());
            GameSettings.score = Integer.parseInt(scoreField.getString().trim());
            GameSettings.count = Short.parseShort(countField.getString().trim());
            GameSettings.time = Long.parseLong(timeField.getString().trim());
            GameSettings.levelCount = optionChoice.isSelected(flags[2]) ? flags[2] : flags[1];
            GameSettings.name = nameField.getString().trim();

            try {
                // Serialize the settings and store them as the single record of the store
                byteStream = new ByteArrayOutputStream();
                (dataStream = new DataOutputStream(byteStream)).writeBoolean(GameSettings.soundOn);
                dataStream.writeBoolean(GameSettings.musicOn);
                dataStream.writeBoolean(DeviceSettings.vibrateOn);
                dataStream.writeBoolean(HudSettings.levelOn);
                dataStream.writeBoolean(HudSettings.scoreOn);
                dataStream.writeBoolean(HudSettings.countOn);
                dataStream.writeBoolean(TimerSettings.timeOn);
                dataStream.writeInt(GameSettings.level);
                dataStream.writeInt(GameSettings.id);
                dataStream.writeInt(GameSettings.version);
                dataStream.writeInt(GameSettings.score);
                dataStream.writeShort(GameSettings.count);
                dataStream.writeLong(GameSettings.time);
                dataStream.writeInt(GameSettings.levelCount);
                // writeUTF throws if the encoded name exceeds 65535 bytes; the catch below then
                // drops the save.
                dataStream.writeUTF(GameSettings.name);
                dataStream.flush();
                dataStream.close();
                byteStream.flush();
                recordStore = lib.RecordStore.openRecordStore(StringCodec.decode("20101C086F70504409370F1455"), flags[1] != 0);
                final byte[] bs = byteStream.toByteArray();
                byteStream.close();
                // The first save adds the record and later saves overwrite it, so the store keeps
                // one record.
                if (recordStore.getNumRecords() == 0) {
                    recordStore.addRecord(bs, flags[2], bs.length);
                } else {
                    recordStore.setRecord(flags[1], bs, flags[2], bs.length);
                }

                recordStore.closeRecordStore();
            } catch (Exception e) {
            }

            // This runs even when storing failed, since the catch swallows every exception.
            Display.getDisplay(GameMidlet.midlet).setCurrent(FrameProcessor.nextScreen);
            FrameProcessor.showPanel(StringCodec.decode("24B3DE121057F2900155AAF6D18E8644480106A4905A59100BB6DA0957"));
        }

        // Cancel leaves the settings fields as they were and discards the form edits.
        if (command == cancelCommand) {
            Display.getDisplay(GameMidlet.midlet).setCurrent(FrameProcessor.nextScreen);
        }

    }

    public static void clears() {
    }
}
