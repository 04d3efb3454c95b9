package taldanex;

/**
 * Nothing here keeps size in step with tiles.length.
 */
public final class Board {
    public Tile[] tiles;
    public int size;
}
