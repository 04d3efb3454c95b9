package app.taldanex;

import java.io.IOException;

public final class ShortTableReader {
    /**
     * Reads a tagged short table. Tag 0 carries key fields after the entries, the other handled
     * tag carries entries only, and any other tag reads nothing more.
     */
    private static void readShortTable(Message reader) {
        try {
            byte type;
            if((type = reader.reader().readByte()) == 0) {
                byte dataSize;
                // The count is one signed byte, so a table holds at most 127 entries.
                short[] data = new short[dataSize = reader.reader().readByte()];
                for(int index = constants[0]; index < dataSize; index++) {
                    data[index] = reader.reader().readShort();
                }
                // These fields follow the entries, so the loop must consume exactly dataSize
                // shorts first.
                byte cipherSeed = reader.reader().readByte();
                int decodingKey = reader.reader().readInt();
                short decodingHex = reader.reader().readShort();

                ShortTableHandler.getInstance().loadTable(data, cipherSeed, decodingKey, decodingHex);
                return;
            }
            if(type == constants[2]) {
                byte dataSize;
                short[] data = new short[dataSize = reader.reader().readByte()];
                for(int index = constants[0]; index < dataSize; index++) {
                    data[index] = reader.reader().readShort();
                }
                ShortTableHandler.getInstance().loadPlainTable(data);
                return;
            }
        } catch(IOException IOException) {
            IOException.printStackTrace();
        }
    }

    public static void clears() {
        constants = null;
    }
}
