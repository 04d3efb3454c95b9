/*
 * Decodes incoming message payloads. readPacket reads a one-byte part id and looks the part up. By
 * opcode, it then sets the part's origin, decodes a list of sections with delays, stores the
 * origin and commits, or applies the part. readRecord reads a short array, with optional decoder
 * state, and passes it to the ValueProcessor instance. Both compare against the static codes
 * table, which initStatics must have filled.
 */
package c.taldanex;

import java.io.IOException;

import taldanex.Entity;
import taldanex.Frame;
import taldanex.PartSlot;
import taldanex.Section;
import taldanex.SectionRegistry;
import taldanex.ValueProcessor;

public final class PacketReader {

    /**
     * Indexes are fixed by initStatics, so reordering entries there changes which opcodes and
     * record types match.
     */
    static int[] codes;

    static {
        initStatics();
    }

    // Reads a part id from the message, looks up the part and fills it according to the opcode.
    static void readPacket(Frame message,
            int opcode) {
        try {
            Entity part;
            // An unknown part id ends the read without consuming the rest of the payload.
            if ((part =
                    PartSlot.lookup(
                            message.getInput().readByte()))
                    == null) {
                return;
            }
            // Opcode 10 sets the origin; it lies just below the 11 to 20 range, so it never also
            // triggers a decode.
            if (opcode
                    == codes[16]) {
                part.setOrigin(
                        message.getInput().readShort(),
                        message.getInput().readShort());
            }
            if (opcode
                    >= codes[25]
                    && opcode
                    <= codes[26]) {
                // The count is a signed byte, so at most 127 entries; a negative count makes the
                // allocation throw, which the catch below reports.
                byte count;
                Section[] frames =
                        new Section[count =
                                message.getInput().readByte()];
                int[] delays = new int[count];
                for (int j = codes[0];
                        j < count; j++) {
                    int key = message.getInput().readInt();
                    frames[j] = null;
                    // A key equal to the null section's key maps to that shared section instead of
                    // a registry lookup.
                    if (key != Section
                            .nullSection().key) {
                        frames[j] = SectionRegistry.byKey(key);
                    } else {
                        frames[j] =
                                Section
                                        .nullSection();
                    }
                    delays[j] =
                            message.getInput()
                                    .readInt();
                }
                byte repeat =
                        message.getInput()
                                .readByte();
                // The mode is the opcode minus 10, so opcodes 11 to 20 give modes 1 to 10.
                part.decode(
                        frames,
                        delays,
                        (byte) (opcode
                                - codes[16]),
                        repeat);
            }
            // Unlike opcode 10, opcode 21 writes the origin fields directly and then commits.
            if (opcode
                    == codes[27]) {
                part.originX =
                        message
                                .getInput()
                                .readShort();
                part.originY =
                        message
                                .getInput()
                                .readShort();
                part.commit();
            }
            // Only opcode 23 reaches apply; no earlier branch can match it.
            if (opcode
                    != codes[28]) {
                return;
            }
            part.apply();
        }
        catch (Exception e) {
            // A failure such as a short read is printed and swallowed, possibly after some fields
            // were already written.
            e.printStackTrace();
        }
    }

    static void readRecord(Frame message) {
        try {
            byte type = message.getInput().readByte();
            // type 0: compressed samples with their decoder state
            if (type == 0) {

                // A negative length byte throws here, and since only IOException is caught it
                // leaves the method.
                short[] samples = new short[message.getInput().readByte()];   //numSamples

                for (int i = codes[0]; i < samples.length; ++i) {
                    samples[i] = message.getInput().readShort();   //data

                }
                byte currentSample = message.getInput().readByte();
                int delta = message.getInput().readInt();
                short step = message.getInput().readShort();

                ValueProcessor.getInstance().process(samples, currentSample, delta, step);
                return;
            }
            // Type 1 carries samples only; other types are read no further.
            if (type == codes[2]) {
                short[] samplesUncompressed = new short[message.getInput().readByte()];  //numSamples
                for (int i = codes[0]; i < samplesUncompressed.length; ++i) {
                    samplesUncompressed[i] = message.getInput().readShort();  //data
                }
                ValueProcessor.getInstance().process(samplesUncompressed);
                return;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    public static void clearStatics() {
        codes = null;
    }

    // Fills the static int lookup table with its fixed values.
    public static void initStatics() {
        (codes = new int[29])[0] = 0;
        codes[1] = 16711680;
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
