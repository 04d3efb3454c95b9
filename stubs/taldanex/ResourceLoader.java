// Stand-in for the game client's image resources (host code): images and their sizes by id, set by a
// run or a test.
package taldanex;

import javax.microedition.lcdui.Image;

public class ResourceLoader {
    public static Image[] images = new Image[256];
    /** Per image id: frame width, total height, row count. */
    public static int[][] imageDimensions = new int[256][];

    public static Image loadResource(int id) {
        return images[id];
    }
}
