// Stand-in for the game client's text cursor (host code) of a one-field dialog: its place, the
// text field it types into (next: its text and the row it is linked to), a label and a flag.
package taldanex;

public class FrameNode {
    public int pos;
    public Field next = new Field();
    public String label;
    public boolean flag;

    public static class Field {
        public String target;
        public int row = -1;

        public String text() {
            return target;
        }

        public void linkTo(int row) {
            this.row = row;
        }
    }
}
