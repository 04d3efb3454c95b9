// Stand-in for the game client's connection controller (host code) watched by the connect timeout
// app.taldanex.DelayedRunner: its connection state, set by a run or a test.
package app.taldanex;

import java.util.Vector;

public class Controller {
    public State state = new State();

    public static class State {
        public boolean enabled, busy;
        public Object payload;
        public Handler handler = new Handler();
    }

    /** The failure handler: it records each payload it was handed. */
    public static class Handler {
        public static Vector handled = new Vector();

        public void handle(Object payload) {
            handled.addElement(payload);
        }
    }
}
