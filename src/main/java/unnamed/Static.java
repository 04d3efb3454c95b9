package unnamed;

import java.util.Vector;

/**
 * The class registry: each class's static init reports its id here when it loads.
 */
public class Static {
    public static final Vector loaded = new Vector();

    public static void regClass(int id) {
        loaded.addElement(new Integer(id));
    }
}
