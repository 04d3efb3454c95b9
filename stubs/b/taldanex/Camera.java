// Stand-in for the game client's camera (host code): the visible map columns and rows.
package b.taldanex;

public class Camera {
    public static int firstColumn, lastColumn, firstRow, lastRow;
}
