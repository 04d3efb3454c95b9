// Stand-in for the game client's projectile kinds (host code): start speed, moves per frame and trail
// frames of each kind, set by a run or a test.
package app.taldanex;

public class Effect {
    public static Effect[] ENTRIES = new Effect[0];
    public int step, steps;
    public int[] trailFrames = new int[0];
}
