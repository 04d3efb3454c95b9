package app.taldanex;

import app.main.BitGrid;

public final class GridStepper extends BaseStepper implements Steppable {

    /**
     * Opens a new cursor on the entry picked by the codes when the owner's token and the
     * entry count match; otherwise stores the fallback code and defers to the superclass.
     */
    @Override
    public final void advance() {
        // Both alternatives require entries.length to equal codes[1]; only the accepted token
        // differs.
        if (owner.token == codes[0] && entries.length == codes[1]
                || owner.token == codes[2] && entries.length == codes[1]) {
            cursor = new Cursor();
            cursor.next = startToken;
            // codes[3] must index below codes[1], or this throws ArrayIndexOutOfBoundsException.
            cursor.target.text = entries[codes[3]].caption;
            cursor.label = "";
            cursor.enabled = codes[1] != 0;
            cursor.target.select(codes[3]);
            if (BitGrid.halted) {
                return;
            }
        } else {
            done = codes[3];
            super.advance();
        }
    }
}
