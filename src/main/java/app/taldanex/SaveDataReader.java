package app.taldanex;

import taldanex.StringCodec;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import javax.microedition.lcdui.CommandListener;

// Loads saved settings from a record store during start-up and restores the values it holds.
public final class SaveDataReader
implements CommandListener
{
    public static void initialize()
    {
        loadConfig();
        // Defaults, replaced below when a saved record exists
        Keys.width = values[0];
        Keys.count = values[0];
        Keys.limit = values[0];
        Keys.recordId = values[0];
        Keys.size = (short)values[1];
        Keys.stamp = 149000000L;
        Keys.amount = values[2];
        Keys.text = StringCodec.decode("5F435556080C0A01504C55560904");
        try
        {
            boolean openIfMissing = values[1] != 0;
            // values[1] is used both as this open flag and as the record id read.
            if ((store = javax.microedition.rms.RecordStore.openRecordStore(StringCodec.decode("20101C086F70504409370F1455"), openIfMissing)).getNumRecords() != 0)
            {
                byteInput = new ByteArrayInputStream(store.getRecord(values[1]));
                dataInput = new DataInputStream(byteInput);
                // Fields are read in a fixed order and with fixed types, which must match the
                // order in which the record was written; reordering or retyping any read shifts
                // every later value.
                Keys.enabled = dataInput.readBoolean();
                Keys.flagA = dataInput.readBoolean();
                Options.flagB = dataInput.readBoolean();
                Flags.flagC = dataInput.readBoolean();
                Flags.flagD = dataInput.readBoolean();
                Flags.flagE = dataInput.readBoolean();
                State.flagF = dataInput.readBoolean();
                Keys.width = dataInput.readInt();
                Keys.count = dataInput.readInt();
                Keys.limit = dataInput.readInt();
                Keys.recordId = dataInput.readInt();
                Keys.size = dataInput.readShort();
                Keys.stamp = dataInput.readLong();
                Keys.amount = dataInput.readInt();
                Keys.text = dataInput.readUTF();
            }
            // Runs whether or not a record existed.
            store.closeRecordStore();
        }
        catch (Exception e)
        {
            // Any failure keeps the defaults, plus whatever fields were already read before the
            // error.
            return;
        }
    }
}
