// Stand-in for the game client's viewport (host code): its offset, set by a run or a test; it keeps
// the last place it was moved to.
package app.taldanex;

public class Viewport {
    private static Viewport instance = new Viewport();
    public static int offset;
    public int position, direction;

    public static Viewport instance() {
        return instance;
    }

    public void update(int position, int direction) {
        this.position = position;
        this.direction = direction;
    }
}
