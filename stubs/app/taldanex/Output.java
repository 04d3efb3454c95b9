// Stand-in for the game client's projectile images (host code): image ids of the trail, body, shadow,
// overlay and sparkles, and the sparkle chance, set by a run or a test.
package app.taldanex;

public class Output {
    public int[] pieceFrames, shadowFrames;
    public int[][] bodyFrames, overlayFrames;
    public byte[] sparkleFramesA, sparkleFramesB;
    public int sparkleChance;
}
