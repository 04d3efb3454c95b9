package c.taldanex;

import java.io.IOException;

import taldanex.Entity;
import taldanex.Frame;
import taldanex.PartSlot;
import taldanex.Section;
import taldanex.SectionRegistry;
import taldanex.ValueProcessor;

public final class PacketReader {

    static int[] codes;

    static {
        initStatics();
    }

    // Reads a packet id from the input, creates the packet and fills it according to the opcode.
    static void readPacket(Frame input,
            int opcode) {
        final int[] opcodes = codes;
        try {
            Entity packet;
            if ((packet =
                    PartSlot.lookup(
                            input.getInput().readByte()))
                    == null) {
                // Only the id byte has been consumed here; no body is read.
                return;
            }
            // These checks are separate ifs, not else-ifs, so one opcode can match several blocks;
            // their order fixes the order of stream reads.
            if (opcode
                    == opcodes[16]) {
                packet.setOrigin(
                        input.getInput().readShort(),
                        input.getInput().readShort());
            }
            if (opcode
                    >= opcodes[25]
                    && opcode
                    <= opcodes[26]) {
                byte count;
                // count is a signed byte, so a value above 127 reads as negative, the array
                // allocation throws, and the catch below swallows it.
                Section[] entries =
                        new Section[count =
                                input.getInput().readByte()];
                int[] values = new int[count];
                for (int j = opcodes[0];
                        j < count; j++) {
                    int id = input.getInput().readInt();
                    entries[j] = null;
                    if (id != Section
                            .nullSection().key) {
                        entries[j] = SectionRegistry.byKey(id);
                    } else {
                        entries[j] =
                                Section
                                        .nullSection();
                    }
                    values[j] =
                            input.getInput()
                                    .readInt();
                }
                byte trailing =
                        input.getInput()
                                .readByte();
                packet.decode(
                        entries,
                        values,
                        (byte) (opcode
                                - opcodes[16]),
                        trailing);
            }
            if (opcode
                    == opcodes[27]) {
                packet.originX =
                        input
                                .getInput()
                                .readShort();
                packet.originY =
                        input
                                .getInput()
                                .readShort();
                packet.commit();
            }
            if (opcode
                    != opcodes[28]) {
                return;
            }
            packet.apply();
        }
        catch (Exception e) {
            // Any failure, including running out of input, is only printed; the caller is not told
            // and the stream may be left partway through a packet.
            e.printStackTrace();
        }
    }

    static void readRecord(Frame inputStream) {
        try {
            byte type = inputStream.getInput().readByte();
            // type 0: compressed samples with their decoder state
            if (type == 0) {

                // Count is a signed byte, so at most 127 samples; a negative count throws
                // NegativeArraySizeException, which the IOException handler does not catch.
                short[] samples = new short[inputStream.getInput().readByte()];   //numSamples

                for (int i = codes[0]; i < samples.length; ++i) {
                    samples[i] = inputStream.getInput().readShort();   //data

                }
                // Decoder state follows the samples in this order: byte, int, short.
                byte currentSample = inputStream.getInput().readByte();
                int delta = inputStream.getInput().readInt();
                short step = inputStream.getInput().readShort();

                ValueProcessor.getInstance().process(samples, currentSample, delta, step);
                return;
            }
            if (type == codes[2]) {
                short[] samplesUncompressed = new short[inputStream.getInput().readByte()];  //numSamples
                for (int i = codes[0]; i < samplesUncompressed.length; ++i) {
                    samplesUncompressed[i] = inputStream.getInput().readShort();  //data
                }
                ValueProcessor.getInstance().process(samplesUncompressed);
                return;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    public static void clearStatics() {
        // readRecord indexes codes, so calling it after this throws NullPointerException.
        codes = null;
    }

    // Fills the static int lookup table with its fixed values.
    public static void initStatics() {
        final int[] table;
        (table = new int[29])[0] = 0;
        // Each call swaps in a fresh 29-slot array, so references taken before the call keep the
        // old array.
        table[1] = 16711680;
        table[2] = 1;
        table[3] = 2;
        table[4] = -1;
        table[5] = 3;
        table[6] = 4;
        table[7] = 6;
        table[8] = -1000;
        table[9] = 5;
        table[10] = 7;
        table[11] = 9;
        table[12] = 30;
        table[13] = 8;
        table[14] = 100;
        table[15] = 101;
        table[16] = 10;
        table[17] = 60;
        table[18] = 173;
        table[19] = 32;
        table[20] = 33;
        table[21] = 39;
        table[22] = 40;
        table[23] = 41;
        table[24] = 42;
        table[25] = 11;
        table[26] = 20;
        table[27] = 21;
        // Index 28 is the last slot; adding an entry requires enlarging the array.
        table[28] = 23;
        codes = table;
    }
}
