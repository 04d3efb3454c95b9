// Stand-in for the game client's tile map (host code): the cells of the current map, row by row,
// and the hit test of a point against a cell type.
package b.taldanex;

public class TileMap {
    public static int[] tiles;
    public static int columns, tileSize;

    /** Whether the point (x, y) lies in a cell of the given type. */
    public static boolean hitTest(int x, int y, int type) {
        int col = x / tileSize, row = y / tileSize;
        return col >= 0 && col < columns && row >= 0 && row * columns + col < tiles.length
                && tiles[row * columns + col] == type;
    }
}
