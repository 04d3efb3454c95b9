// Stand-in for the game client's per-frame hook, called by GameCanvas.run after update()
// (host code): it counts the frames it was called for.
package taldanex;

public class GameTimer {
    public static int frames;

    public static void tick() {
        frames++;
    }
}
