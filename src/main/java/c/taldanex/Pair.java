/*
 * Holds two public mutable ints and has no behavior of its own.
 */
package c.taldanex;

public final class Pair {
    public int first;

    public int second;
}
