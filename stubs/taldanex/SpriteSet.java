// Stand-in for the game client's sprite set of a panel (host code): its sheet image.
package taldanex;

import javax.microedition.lcdui.Image;

public class SpriteSet {
    public Image sheet;
}
