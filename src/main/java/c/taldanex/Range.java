/*
 * Holds a start and end pair, plus a count that the constructor leaves at zero.
 */
package c.taldanex;

public final class Range {
    public int start;
    public int end;
    public int count;

    public Range(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
