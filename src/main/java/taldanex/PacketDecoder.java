/*
 * Decodes binary messages from a Frame's input into calls on entities and a value processor,
 * choosing branches by comparing type and kind bytes against entries of the static codes table.
 * readSection reads a part id, looks the part up, then reads the fields its type calls for, while
 * decode reads a kind byte and a list of shorts. The table must be filled by initStatics, which
 * the static initializer runs, before either method reads it.
 */
package taldanex;

import java.io.IOException;

public final class PacketDecoder {

    /**
     * Holds one shared integer table, filled by initStatics.
     */
    static int[] codes;

    static {
        initStatics();
    }

    static void readSection(final Frame message, final int type) {
        try {
            Entity part;
            // A null lookup ends the section with nothing more read, so the rest of its bytes stay
            // unread in the input.
            if ((part = PartSlot.lookup(message.getInput().readByte())) == null) {
                return;
            }
            // Type 10 reads two shorts for setOrigin.
            if (type == codes[16]) {
                part.setOrigin(message.getInput().readShort(), message.getInput().readShort());
            }
            // Types 11 to 20 read a frame list; for type 13, decode gets 3, the type minus 10.
            if (type >= codes[25] && type <= codes[26]) {
                byte count;
                // count is a signed byte, so a negative value makes this allocation throw, and the
                // catch below prints it.
                final Section[] frames = new Section[count = message.getInput().readByte()];
                final int[] delays = new int[count];
                for (int index = codes[0]; index < count; ++index) {
                    final int key = message.getInput().readInt();
                    frames[index] = null;
                    // A key equal to the null section's key reuses that section instead of asking
                    // the registry.
                    if (key != Section.nullSection().key) {
                        frames[index] = SectionRegistry.byKey(key);
                    } else {
                        frames[index] = Section.nullSection();
                    }
                    delays[index] = message.getInput().readInt();
                }
                final byte repeat = message.getInput().readByte();
                part.decode(frames, delays, (byte) (type - codes[16]), repeat);
            }
            // Type 21 sets the origin fields directly and then commits; type 23 only calls apply.
            if (type == codes[27]) {
                part.originX = message.getInput().readShort();
                part.originY = message.getInput().readShort();
                part.commit();
            }
            if (type == codes[28]) {
                part.apply();
            }
        } catch (final Exception ex) {
            // Any exception is printed and swallowed, so a partly read section is not reported to
            // the caller.
            ex.printStackTrace();
        }
    }

    static void decode(Frame message) {
        try {
            byte kind;
            // Kind 0 reads shorts, a mode byte, an int offset and a short step; kind 1 reads only
            // the shorts; other kinds read nothing further.
            if ((kind = message.getInput().readByte()) == 0) {
                byte count;
                // Here a negative count throws an exception that the IOException handler does not
                // catch, so it reaches the caller.
                short[] values = new short[count = message.getInput().readByte()];
                for (int i = codes[0]; i < count; i++) {
                    values[i] = message.getInput().readShort();
                }
                byte mode = message.getInput().readByte();
                int offset = message.getInput().readInt();
                short step = message.getInput().readShort();
                ValueProcessor.getInstance().process(values, mode, offset, step);
                return;
            }
            if (kind == codes[2]) {
                byte count;
                short[] values = new short[count = message.getInput().readByte()];
                for (int i = codes[0]; i < count; i++) {
                    values[i] = message.getInput().readShort();
                }
                ValueProcessor.getInstance().process(values);
                return;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * After this, decode throws NullPointerException when it reads codes.
     */
    public static void clearStatics() {
        codes = null;
    }

    // Fills the shared code table with its fixed values.
    public static void initStatics() {
        // readSection reads indices 0, 16 and 25 to 28, and decode reads indices 0 and 2.
        codes = new int[29];

        codes[0] = 0;
        codes[1] = 0xFF0000;
        codes[2] = 1;
        codes[3] = 2;
        codes[4] = -1;
        codes[5] = 3;
        codes[6] = 4;
        codes[7] = 6;
        codes[8] = -1000;
        codes[9] = 5;
        codes[10] = 7;
        codes[11] = 9;
        codes[12] = 30;
        codes[13] = 8;
        codes[14] = 100;
        codes[15] = 101;
        codes[16] = 10;
        codes[17] = 60;
        codes[18] = 173;
        codes[19] = 32;
        codes[20] = 33;
        codes[21] = 39;
        codes[22] = 40;
        codes[23] = 41;
        codes[24] = 42;
        codes[25] = 11;
        codes[26] = 20;
        codes[27] = 21;
        codes[28] = 23;
    }
}
