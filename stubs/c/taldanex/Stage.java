// Stand-in for the game client's list of pending (overlay) countdown timers (host code).
package c.taldanex;

import java.util.Vector;

public class Stage {
    public static Vector overlays = new Vector();
}
