package taldanex;

import java.io.IOException;

public final class ShortArrayDecoder {

    private static void decode(InputSource input) {
        try {
            byte kind;
            // Kind 0 is followed by the shorts, then mode, offset and step, read in stream order.
            // A kind matching no branch consumes nothing further.
            if ((kind = input.dataIn().readByte()) == 0) {
                byte count;
                // The count is a signed byte, so values above 127 give a negative length and throw
                // NegativeArraySizeException.
                short[] values = new short[count = input.dataIn().readByte()];
                for (int i = table[0]; i < count; i++) {
                    values[i] = input.dataIn().readShort();
                }
                byte mode = input.dataIn().readByte();
                int offset = input.dataIn().readInt();
                short step = input.dataIn().readShort();
                ValueProcessor.getInstance().process(values, mode, offset, step);
                return;
            }
            if (kind == table[2]) {
                byte count;
                short[] values = new short[count = input.dataIn().readByte()];
                for (int i = table[0]; i < count; i++) {
                    values[i] = input.dataIn().readShort();
                }
                ValueProcessor.getInstance().process(values);
                return;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * After this, decode throws NullPointerException when it reads table.
     */
    public static void clears() {
        table = null;
    }

}
