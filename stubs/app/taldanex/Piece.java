// Stand-in for the game client's trail point of a projectile (host code): its place and its age in
// trail frames (type).
package app.taldanex;

public class Piece {
    public int x, y, type;

    public Piece(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
