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
                    == codes[16]) {
                packet.setOrigin(
                        input.getInput().readShort(),
                        input.getInput().readShort());
            }
            if (opcode
                    >= codes[25]
                    && opcode
                    <= codes[26]) {
                byte count;
                // count is a signed byte, so a value above 127 reads as negative, the array
                // allocation throws, and the catch below swallows it.
                Section[] entries =
                        new Section[count =
                                input.getInput().readByte()];
                int[] values = new int[count];
                for (int j = codes[0];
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
                                - codes[16]),
                        trailing);
            }
            if (opcode
                    == codes[27]) {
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
                    != codes[28]) {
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

    static void readRecord(Frame input) {
        try {
            byte type = input.getInput().readByte();
            // type 0: compressed samples with their decoder state
            if (type == 0) {

                // Count is a signed byte, so at most 127 samples; a negative count throws
                // NegativeArraySizeException, which the IOException handler does not catch.
                short[] samples = new short[input.getInput().readByte()];   //numSamples

                for (int i = codes[0]; i < samples.length; ++i) {
                    samples[i] = input.getInput().readShort();   //data

                }
                // Decoder state follows the samples in this order: byte, int, short.
                byte currentSample = input.getInput().readByte();
                int delta = input.getInput().readInt();
                short step = input.getInput().readShort();

                ValueProcessor.getInstance().process(samples, currentSample, delta, step);
                return;
            }
            if (type == codes[2]) {
                short[] samplesUncompressed = new short[input.getInput().readByte()];  //numSamples
                for (int i = codes[0]; i < samplesUncompressed.length; ++i) {
                    samplesUncompressed[i] = input.getInput().readShort();  //data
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
        (codes = new int[29])[0] = 0;
        // Each call swaps in a fresh 29-slot array, so references taken before the call keep the
        // old array.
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
        // Index 28 is the last slot; adding an entry requires enlarging the array.
        codes[28] = 23;
    }
}
