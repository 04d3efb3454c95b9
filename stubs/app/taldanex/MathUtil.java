// Stand-in for the game client's scaling of a value to the screen (host code).
package app.taldanex;

import taldanex.ScreenGraphics;

public class MathUtil {
    public static int scale(int value) {
        return value * ScreenGraphics.scale;
    }
}
