package c.taldanex;

import java.io.IOException;

public final class RecordReader {

    private static void readRecord(Message inputStream) {
        try {
            byte type = inputStream.reader().readByte();
            // type 0: compressed samples with their decoder state
            if (type == 0) {

                // Count is a signed byte, so at most 127 samples; a negative count throws
                // NegativeArraySizeException, which the IOException handler does not catch.
                short[] samples = new short[inputStream.reader().readByte()];   //numSamples

                for (int i = codes[0]; i < samples.length; ++i) {
                    samples[i] = inputStream.reader().readShort();   //data

                }
                // Decoder state follows the samples in this order: byte, int, short.
                byte currentSample = inputStream.reader().readByte();
                int delta = inputStream.reader().readInt();
                short step = inputStream.reader().readShort();

                SoundManager.getInstance().decodeSamples(samples, currentSample, delta, step);
                return;
            }
            if (type == codes[2]) {
                short[] samplesUncompressed = new short[inputStream.reader().readByte()];  //numSamples
                for (int i = codes[0]; i < samplesUncompressed.length; ++i) {
                    samplesUncompressed[i] = inputStream.reader().readShort();  //data
                }
                SoundManager.getInstance().putSamples(samplesUncompressed);
                return;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    public static void clears() {
        // readRecord indexes codes, so calling it after this throws NullPointerException.
        codes = null;
    }

}
