// Stand-in for the game client's image loading by resource path (host code): null when there is none.
package taldanex;

import javax.microedition.lcdui.Image;

public class StringDecoder {
    public static Image decodeKey(String path) {
        try {
            return Image.createImage(path);
        } catch (Exception e) {
            return null;
        }
    }
}
