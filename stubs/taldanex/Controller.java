// Stand-in for the game client's controller singleton (host code) that taldanex.Worker ticks until
// its stop flag is set: it counts its ticks.
package taldanex;

public class Controller {
    private static Controller instance;
    public static volatile boolean stopped;
    public static volatile int ticks;

    public static Controller getInstance() {
        if (instance == null) {
            instance = new Controller();
        }
        return instance;
    }

    public void tick() {
        ticks++;
    }
}
