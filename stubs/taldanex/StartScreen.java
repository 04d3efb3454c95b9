// Stand-in for the game client's start (login) view (host code): its flags, set by a run or a
// test, and counts of the opens and refreshes the program asked for.
package taldanex;

public class StartScreen {
    public static boolean ready;
    public static short selection;
    public int opens, refreshes;

    public void open() {
        opens++;
    }

    public void refresh() {
        refreshes++;
    }
}
