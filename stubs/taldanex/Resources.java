// Stand-in for the game client's soft-key labels (host code).
package taldanex;

public class Resources {
    public static String leftKeyLabel = "Close", rightKeyLabel = "OK";
}
