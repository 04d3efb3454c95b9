// Stand-in for the game client's screen singleton (host code), wired by GameMidlet.startApp.
package taldanex;

public class Screen {
    private static Screen screen;

    public static Screen getScreen() {
        if (screen == null) {
            screen = new Screen();
        }
        return screen;
    }
}
