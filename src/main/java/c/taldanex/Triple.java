package c.taldanex;

public final class Triple {
    public int first;
    public int second;
    public int third;

    /**
     * The two-argument form leaves third at its default zero.
     */
    public Triple(int a, int b) {
        first = a;
        second = b;
    }

    public Triple(int a, int b, int c) {
        first = a;
        second = b;
        third = c;
    }
}
