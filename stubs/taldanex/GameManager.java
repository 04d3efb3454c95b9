// Stand-in for the game client's manager of drawing steps (host code): the active step, set by a run.
package taldanex;

public class GameManager {
    private static GameManager instance = new GameManager();
    public Object activeStep;

    public static GameManager getInstance() {
        return instance;
    }
}
