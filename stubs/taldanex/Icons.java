// Stand-in for the game client's shared icons (host code): the pointer, set by a run or a test.
package taldanex;

import javax.microedition.lcdui.Image;

public class Icons {
    public static Image pointer;
}
