// Stand-in for the game client's game singleton (host code) that top-menu entry 5 starts; it
// counts the starts it was asked for.
package app.taldanex;

public class Game {
    private static Game instance = new Game();
    public int starts;

    public static Game getInstance() {
        return instance;
    }

    public void start() {
        starts++;
    }
}
