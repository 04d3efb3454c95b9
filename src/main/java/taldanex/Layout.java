/*
 * Mutable x, y position with two Item arrays, items and others.
 */
package taldanex;

public final class Layout {
    public int x;
    public int y;
    public Item[] items;
    public Item[] others;
}
