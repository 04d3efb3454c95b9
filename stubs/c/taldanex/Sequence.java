// Stand-in for the game client's label made of parts (host code), set by a run or a test.
package c.taldanex;

public class Sequence {
    public String[] parts;
}
