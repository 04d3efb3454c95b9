// Stand-in for the game client's timers (host code): it counts how often they were reset.
package app.taldanex;

public class Timers {
    public static int resets;

    public static void reset() {
        resets++;
    }
}
