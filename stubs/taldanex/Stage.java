// Stand-in for the game client's effect base class (host code): the list of running effects, which the
// main canvas updates and draws once a frame.
package taldanex;

import java.util.Vector;

public class Stage {
    public static Vector sprites = new Vector();

    public void update() {
    }

    public void draw(ScreenGraphics g) {
    }
}
