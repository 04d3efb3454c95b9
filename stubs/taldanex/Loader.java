// Stand-in for the game client's image loader (host code): it records each group image and each named
// image it was asked to load.
package taldanex;

import java.util.Vector;

public class Loader {
    private static Loader instance;
    /** The requested image ids (Byte), in order. */
    public static Vector requested = new Vector();
    /** The requested image names (String), in order. */
    public static Vector requestedNames = new Vector();

    public static Loader getInstance() {
        if (instance == null) {
            instance = new Loader();
        }
        return instance;
    }

    public void init(byte id) {
        requested.addElement(new Byte(id));
    }

    public void request(String name) {
        requestedNames.addElement(name);
    }
}
