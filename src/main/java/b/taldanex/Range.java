/*
 * Holds a mutable integer start and end, plus a step left at 0 by the two-argument constructor.
 */
package b.taldanex;

final public class Range {
    public int step;
    public int start;
    public int end;
    
    public Range(int start, int end) {
        this.start = start;
        this.end = end;
    }
    
    public Range (int start, int end, int step) {
        this.start = start;
        this.end = end;
        this.step = step;
    }
}
