// Stand-in for the game client's animation frame set (host code): frames of an image and its offset.
package taldanex;

import javax.microedition.lcdui.Image;

public class FrameSet {
    public Cell[] frames;
    public int frameCount;

    public static class Cell {
        public int dx, dy;
        public Image image;
    }
}
