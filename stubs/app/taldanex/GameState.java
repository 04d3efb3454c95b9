// Stand-in for the state of a game-client screen (host code, app/GridRules): its flags and selections,
// set by a run or a test; it counts its refreshes.
package app.taldanex;

public class GameState {
    public static boolean enabled, pending, visible, ready;
    public static int mode, refreshed;
    public static Object current, previous, selected;

    public static void refresh() {
        refreshed++;
    }
}
