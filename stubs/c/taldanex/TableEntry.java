// Stand-in for the game client's map exit (host code): its label parts, place and id, set by a
// run or a test.
package c.taldanex;

public class TableEntry {
    public Sequence sequence;
    public int left, right;
    public short id;
    public boolean children;
}
