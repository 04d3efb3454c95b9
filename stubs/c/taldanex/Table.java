// Stand-in for the game client's map-exit table (host code): its entries, the map names and the
// width, set by a run or a test.
package c.taldanex;

import java.util.Vector;

public class Table {
    public static Vector entries = new Vector();
    public static String[] keys;
    public static int width;
}
