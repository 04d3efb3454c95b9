// Stand-in for the game client's list of members' requests (host code): its entries, set by a
// run or a test.
package c.taldanex;

import java.util.Vector;

public class Pool {
    public static Vector entries = new Vector();
    public int kind, code, level, tag;
}
