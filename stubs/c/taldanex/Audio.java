// Stand-in for the game client's own character values (host code): the bonus count and the
// level, set by a run or a test.
package c.taldanex;

public class Audio {
    private static Audio player = new Audio();
    public static int level;
    public Bonus bonus = new Bonus();

    public static Audio getPlayer() {
        return player;
    }

    public static class Bonus {
        public int count;
    }
}
