// Stand-in for the game client's overlay (host code): it counts how often it was opened.
package app.taldanex;

public class Overlay {
    public static int opened;

    public static void open() {
        opened++;
    }
}
