// Stand-in for the game client's login session (host code): its state fields, set by a run or a
// test, and a count of the restarts the program asked for.
package taldanex;

public class Session {
    public static boolean active, pending;
    public static int state;
    public static int restarts;

    public static void restart() {
        restarts++;
    }
}
