// Stand-in for the game client's number formatting (host code).
package b.taldanex;

public class Util {
    public static String formatNumber(long value) {
        return String.valueOf(value);
    }
}
