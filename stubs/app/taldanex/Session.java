// Stand-in for the game client's session (host code) that the connect timeout resets: it records
// each state it was asked to prepare and returns a thread with nothing to run.
package app.taldanex;

import java.util.Vector;

public class Session {
    public static boolean pending;
    public static Vector prepared = new Vector();

    public static Thread prepare(Controller.State state) {
        prepared.addElement(state);
        return new Thread();
    }
}
