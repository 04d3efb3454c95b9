// Stand-in for the game client's options (host code): the pause flag, set by a run or a test.
package taldanex;

public class Options {
    public static boolean paused;
}
