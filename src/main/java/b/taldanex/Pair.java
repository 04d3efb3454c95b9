/*
 * Plain mutable holder of two public int fields, both defaulting to zero.
 */
package b.taldanex;

final public class Pair {

    public int second;

    public int first;
}
