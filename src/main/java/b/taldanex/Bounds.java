/*
 * Plain mutable holder of five public int fields, each defaulting to zero, with no checks.
 */
package b.taldanex;

public final class Bounds {
    public int left;
    public int right;
    public int top;
    public int bottom;
    public int depth;
}
