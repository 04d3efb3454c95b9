// Stand-in for the game client's tone table (host code): the value of each sample id, set by a run or a
// test.
package taldanex;

public class ToneHelper {
    public static int[] tones = new int[256];

    public static int lookup(short sample) {
        return tones[sample & 0xFF];
    }
}
