// Stand-in for the game client's list of running countdown timers (host code) and the timer shown
// as the active one, which a run or test sets.
package c.taldanex;

import java.util.Vector;

public class Scene {
    public static Vector sprites = new Vector();
    public static Object active;

    public static Object getActive() {
        return active;
    }
}
