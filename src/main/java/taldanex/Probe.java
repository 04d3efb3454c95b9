package taldanex;

/**
 * A debug hook that ScreenGraphics calls when it decodes a colour; it does nothing.
 */
public class Probe {
    public static void check() {
    }
}
