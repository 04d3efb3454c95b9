// Stand-in for the game client's time formatter (host code): seconds as minutes:seconds.
package app.taldanex;

public class TimeFormat {
    public static String format(int seconds) {
        int s = seconds % 60;
        return seconds / 60 + (s < 10 ? ":0" : ":") + s;
    }
}
