// Stand-in for the game client's projectile target (host code): its place and size and the action a
// hit runs; it records each action run.
package app.taldanex;

import java.util.Vector;

public class Segment {
    public int x, y, height;
    public boolean hasAction;
    public int actionId, actionX, actionY;
    /** One int[]{id, arg, x, y} per action run, in order. */
    public Vector actions = new Vector();

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getHeight() {
        return height;
    }

    public void runAction(int id, int arg, int x, int y) {
        actions.addElement(new int[] {id, arg, x, y});
    }
}
