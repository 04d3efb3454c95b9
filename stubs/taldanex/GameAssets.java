// Stand-in for the game client's second start-up hook in GameCanvas.show (host code).
package taldanex;

public class GameAssets {
    public static void release() {
    }
}
