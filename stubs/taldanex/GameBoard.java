// Stand-in for the game client's word board (host code), the dialog's submit target: it keeps the
// texts of every set of rows it is handed.
package taldanex;

import java.util.Vector;

public class GameBoard {
    private static final GameBoard board = new GameBoard();
    /** One String[] (the rows' texts) per load, oldest first. */
    public static Vector loads = new Vector();

    public static GameBoard instance() {
        return board;
    }

    public void load(Cell[] rows) {
        String[] texts = new String[rows.length];
        for (int i = 0; i < rows.length; i++) {
            texts[i] = rows[i].text();
        }
        loads.addElement(texts);
    }
}
