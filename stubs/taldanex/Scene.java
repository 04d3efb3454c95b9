// Stand-in for the game client's scene (host code): its root draws the game view behind a dialog;
// with no world here it only counts the draws.
package taldanex;

public class Scene {
    private static final Scene root = new Scene();
    public int draws;

    public static Scene getRoot() {
        return root;
    }

    public void draw(ScreenGraphics g) {
        draws++;
    }
}
