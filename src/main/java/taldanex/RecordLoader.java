package taldanex;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import javax.microedition.lcdui.CommandListener;

public final class RecordLoader implements CommandListener {

    // Sets the default game state, then overwrites it with the saved record if one exists.
    public static void cinitclone() {
        // Must run first, since the defaults below and the record id are taken from constants.
        initConstants();
        GameState.level = constants[0];
        GameState.score = constants[0];
        GameState.money = constants[0];
        GameState.experience = constants[0];
        GameState.skillPoints = (short) constants[1];
        GameState.bestScore = 149000000L;
        GameState.stage = constants[2];
        GameState.playerName = StringCodec.decode("5F435556080C0A01504C55560904");
        try {
            // When no records are stored, the defaults set above stay in place.
            if ((recordStore = lib.RecordStore.openRecordStore(StringCodec.decode("20101C086F70504409370F1455"),
                    constants[1] != 0)).getNumRecords() != 0) {
                byteInput = new ByteArrayInputStream(recordStore.getRecord(constants[1]));
                // Fields are read in a fixed order and type that must match how the record was
                // written; reordering, adding or removing a read shifts every later value.
                GameState.soundOn = (dataInput = new DataInputStream(byteInput)).readBoolean();
                GameState.vibrationOn = dataInput.readBoolean();
                Settings.musicOn = dataInput.readBoolean();
                SaveFlags.started = dataInput.readBoolean();
                SaveFlags.finished = dataInput.readBoolean();
                SaveFlags.unlocked = dataInput.readBoolean();
                GameOptions.autoSave = dataInput.readBoolean();
                GameState.level = dataInput.readInt();
                GameState.score = dataInput.readInt();
                GameState.money = dataInput.readInt();
                GameState.experience = dataInput.readInt();
                GameState.skillPoints = dataInput.readShort();
                GameState.bestScore = dataInput.readLong();
                GameState.stage = dataInput.readInt();
                GameState.playerName = dataInput.readUTF();
            }
            recordStore.closeRecordStore();
            return;
        } catch (Exception e) {
            return;
        }
    }
}
