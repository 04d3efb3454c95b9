/*
 * Groups three mutable public ints, set by either constructor.
 */
package c.taldanex;

public final class Triple {
    public int first;
    public int second;
    public int third;

    /**
     * Leaves third at Java's default of 0.
     */
    public Triple(int first, int second) {
        this.first = first;
        this.second = second;
    }

    public Triple(int first, int second, int third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
