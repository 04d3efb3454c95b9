// Stand-in for the game client's section table (host code): the sections by key, set by a run or a
// test.
package taldanex;

import java.util.Hashtable;

public class SectionRegistry {
    /** Key (Integer) to Section. */
    public static Hashtable sections = new Hashtable();

    public static Section byKey(int key) {
        return (Section) sections.get(new Integer(key));
    }
}
