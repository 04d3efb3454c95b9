// Stand-in for the game client's converter of packed short values (host code): the value of each code,
// set by a run or a test.
package taldanex;

public class ShortCodec {
    public static int[] values = new int[256];

    public static int convert(short code) {
        return values[code & 0xFF];
    }
}
