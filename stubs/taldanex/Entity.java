// Stand-in for a part of a character in the game client (host code), filled by the server-message
// reader: it keeps what it was given and counts commit and apply.
package taldanex;

public class Entity {
    public short originX, originY;
    public Section[] sections;
    public int[] delays;
    public byte kind, repeat;
    public int commits, applies;

    public void setOrigin(short x, short y) {
        originX = x;
        originY = y;
    }

    public void decode(Section[] sections, int[] delays, byte kind, byte repeat) {
        this.sections = sections;
        this.delays = delays;
        this.kind = kind;
        this.repeat = repeat;
    }

    public void commit() {
        commits++;
    }

    public void apply() {
        applies++;
    }
}
