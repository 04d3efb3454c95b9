// Stand-in for the game client's engine singleton (host code), wired by GameMidlet.startApp.
package taldanex;

public class Engine {
    private static Engine engine;
    public Screen screen;
    public boolean enabled;

    public static Engine getEngine() {
        if (engine == null) {
            engine = new Engine();
        }
        return engine;
    }
}
