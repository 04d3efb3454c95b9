// Stand-in for the game client's window manager (host code): owner holds the open popup dialog,
// which the main canvas steps and draws; reset() closes it.
package taldanex;

public class GameWindow {
    public static GameWindow owner = new GameWindow();
    public BaseNode dialog;

    public void reset() {
        dialog = null;
    }
}
