// Stand-in for the game client's animation table (host code): the frame sets by id and the shared
// effect timer, set by a run or a test.
package taldanex;

public class Anim {
    public static FrameSet[] frameTable;
    public static int timer;
}
