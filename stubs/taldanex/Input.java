// Stand-in for the game client's input state (host code): it counts how often it was reset.
package taldanex;

public class Input {
    public static int resets;

    public static void reset() {
        resets++;
    }
}
