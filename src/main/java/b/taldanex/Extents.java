/*
 * Plain mutable holder of three public int fields, each defaulting to zero, with no checks.
 */
package b.taldanex;

public final class Extents {
    public int first;
    public int second;
    public int third;
}
