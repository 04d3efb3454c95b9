package app.taldanex;

import taldanex.StringCodec;

import app.main.BitGrid;

public final class RowFiller
extends BaseRowState
implements RowActions {

    // Lays out the cells of a row from the cell count and the caption text,
    // then creates its two summary elements.
    public final void fillRow(int idx, String content) {
        // Store cell count and caption text within the object
        rowIndex = idx;
        RowFiller self = this;
        rowText = content;

        // Compute horizontal offset for text flow rendering
        self.cursor = BitGrid.gridWidth - layout[4];
        // Caps the text width at layout[5], so a wide grid never pushes the cursor further; a
        // narrow grid keeps gridWidth minus layout[4].
        if (self.cursor > layout[5]) {
            self.cursor = layout[5];
        }

        new StringBuffer(StringCodec.decode("1C1C1A0B550911"))
                .append(content);
        ScreenState.reset();

        // Break the caption into lines that fit the available width
        self.tempRandText = FontRenderer.defaultFont.makeBuffer(
                content,
                self.cursor - layout[4]);

        // Compute horizontal position of the cells
        self.slotCount =
                (BitGrid.gridWidth
                - self.cursor) / layout[6];

        // One cell per rowIndex: zero gives an empty row, and a negative count throws
        // NegativeArraySizeException.
        self.cells = new Cell[self.rowIndex];

        // Total height of the caption lines and the cells
        self.contentHeight = self.cells.length * layout[7]
                + (self.tempRandText.length - layout[1]) * layout[4]
                + layout[8];

        // Vertical start so that the content ends above the bottom margin
        self.cursorYOffset = BitGrid.gridHeight - self.contentHeight - layout[8]
                - (self.tempRandText.length - layout[1]) * layout[4];

        // Cells below index layout[3] stay null, so later code must tolerate null entries.
        for (int n = layout[3]; n < self.cells.length; n++) {

            // Create and initialize each display cell
            self.cells[n] = new Cell();
            self.cells[n].text = "";
            self.cells[n].row = self.slotCount + layout[9];
            self.cells[n].column = self.cursorYOffset + layout[7]
                    + (self.tempRandText.length - layout[1]) * layout[4]
                    + n * layout[7];
            self.cells[n].width = self.cursor - layout[4];
            self.cells[n].height = rowY + layout[6];

            // The first pass creates the cell at layout[3], so the status and action written here
            // always land on an existing cell.
            if (BitGrid.gridFlag) {
                self.cells[layout[3]].status = layout[3] != 0;
            } else {
                self.cells[layout[3]].status = layout[1] != 0;
            }
            if (!BitGrid.gridFlag) {
                self.activeCell = self.cells[layout[3]].action;
            }
        }

        // Prepare the two summary elements
        self.scoreSummary = new Summary(Assets.primary,
                self,
                layout[1],
                null);
        self.currentDate = new Summary(Assets.secondary,
                self,
                layout[6],
                null);

        // Attach position details to the summaries
        if (BitGrid.gridFlag) {
            self.currentDate.status = BitGrid.gridWidth / layout[6]
                    + layout[10];
            self.scoreSummary.status = BitGrid.gridWidth / layout[6]
                    - layout[11];
            // Both summaries share one height, just below the content block and offset by
            // layout[0].
            self.currentDate.height = self.scoreSummary.height = self.cursorYOffset
                    + self.contentHeight
                    + layout[0];
        }
        // Runs last, once the cells and both summaries exist.
        finishRow();
    }

    // Releases the static lookup tables.
    public static void clears() {
        // Any later fillRow call throws NullPointerException when it reads layout.
        layout = null;
        cache = null;
    }
}
