// Stand-in for the game client's shooter that owns a homing projectile (host code): its place and its
// locked (head) and default (tail) targets, set by a run or a test.
package app.taldanex;

public class Holder {
    public int x;
    public Segment head, tail;
}
