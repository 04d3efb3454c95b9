// Stand-in for the game client's table of a character's parts (host code), read by the
// server-message reader: the part at each id, set by a run or a test.
package taldanex;

import java.util.Hashtable;

public class PartSlot {
    /** Part id (Byte) to Entity. */
    public static Hashtable parts = new Hashtable();

    public static Entity lookup(byte id) {
        return (Entity) parts.get(new Byte(id));
    }
}
