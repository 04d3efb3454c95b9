// Stand-in for the game client's renderer (host code): made at start, reset and resumed by
// the toggle menu. It counts its calls so a run can see them.
package taldanex;

public class Renderer {
    public static int initCount;
    public int resets, resumes;

    public static void init() {
        initCount++;
    }

    public void reset() {
        resets++;
    }

    public void resume() {
        resumes++;
    }
}
