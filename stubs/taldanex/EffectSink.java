// Stand-in for the game client's effect emitter (host code): it records each effect it is asked for.
package taldanex;

import java.util.Vector;

public class EffectSink {
    /** One int[]{id, x, y, count} per call, in order. */
    public Vector emitted = new Vector();

    public void emit(int id, int x, int y, int count) {
        emitted.addElement(new int[] {id, x, y, count});
    }
}
