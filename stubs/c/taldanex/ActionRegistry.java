// Stand-in for the game client's named actions (host code): the actions a run or a test
// registers by name, the last name looked up, and the names invoked.
package c.taldanex;

import java.util.Hashtable;
import java.util.Vector;

public class ActionRegistry {
    public static Hashtable actions = new Hashtable();
    public static String lastFound;
    public static Vector invoked = new Vector();

    public static Object find(String name) {
        lastFound = name;
        return actions.get(name);
    }

    public static void invoke(String name) {
        invoked.addElement(name);
    }
}
