// Stand-in for the game client's first start-up hook in GameCanvas.show (host code).
package taldanex;

public class GameWorld {
    public static void reset() {
    }
}
