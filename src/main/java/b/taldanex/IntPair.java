/*
 * Mutable holder of three public ints; the constructor sets two, and third stays zero until
 * assigned.
 */
package b.taldanex;

public final class IntPair {
    public int first;
    public int second;
    public int third;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
