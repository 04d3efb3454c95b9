// Stand-in for the game client's world state (host code): the current map and zone and the own
// progress value, set by a run or a test.
package taldanex;

public class GameState {
    private static GameState current = new GameState();
    public static int currentStage, currentHeroId;
    public long progress;

    public static GameState getCurrent() {
        return current;
    }
}
