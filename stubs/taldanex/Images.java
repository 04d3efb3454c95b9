// Stand-in for the game client's shared images (host code): the panel frame, set by a run or a test.
package taldanex;

import javax.microedition.lcdui.Image;

public class Images {
    public static Image frameImage;
}
