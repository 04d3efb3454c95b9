// Stand-in for the game client's service that takes a loaded list (host code): it records each list
// it was posted.
package taldanex;

import java.util.Vector;

public class Dispatcher {
    private static Dispatcher instance;
    public static Vector posted = new Vector();

    public static Dispatcher getInstance() {
        if (instance == null) {
            instance = new Dispatcher();
        }
        return instance;
    }

    public void post(Vector list) {
        posted.addElement(list);
    }
}
