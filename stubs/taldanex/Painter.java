// Stand-in for the game client's start-up hook run from GameMidlet's static init (host code).
package taldanex;

public class Painter {
    public static boolean initialized;

    public static void init() {
        initialized = true;
    }
}
