/*
 * Holds a board as an array of Item tiles with a size count.
 */
package taldanex;

public final class Board {
    public Item[] tiles;
    public int size;
}
