/*
 * Plain mutable holder of three int values, with public fields and no behaviour.
 */
package c.taldanex;

public final class Bounds {
    public int first;
    public int second;
    public int third;
}
