package app.taldanex;

import unnamed.Static;

import main.FrameProcessor;
import taldanex.BaseNode;
import taldanex.Button;
import taldanex.Cell;
import taldanex.FrameNode;
import taldanex.Fonts;
import taldanex.GameBoard;
import taldanex.GameWindow;
import taldanex.Handler;
import taldanex.HeroPainter;
import taldanex.Input;
import taldanex.Messages;
import taldanex.Resources;
import taldanex.Scene;
import taldanex.ScreenGraphics;
import taldanex.StringCodec;
import taldanex.TextWrapper;
import taldanex.WordSource;

public final class ClassRegistry extends BaseNode implements Listener {
    private int rowCount;
    private Handler handler;
    private String label;
    private int boxWidth;
    private int boxHeight;
    private int cursor;
    private static int[] codes;
    private String[] lines;
    public Cell[] cells;
    private static ClassRegistry instance;
    private int boxX;
    private int boxY;

    // Registers the class with the runtime before running the rest of the static initialisation.
    static {
        Static.regClass(88);
        // Static initialisers run once, on first class initialisation, so initStatics executes only
        // once per class loader.
        initStatics();
    }

    // Lays out the cells of a row from the cell count and the caption text,
    // then creates its two buttons.
    public final void fillRow(int count, String text) {
        // Store cell count and caption text within the object
        rowCount = count;
        label = text;

        // Compute horizontal offset for text flow rendering
        boxWidth = FrameProcessor.screenWidth - codes[4];
        // Caps the text width at codes[5], so a wide screen never pushes the cursor further; a
        // narrow screen keeps screenWidth minus codes[4].
        if (boxWidth > codes[5]) {
            boxWidth = codes[5];
        }

        new StringBuffer(StringCodec.decode("1C1C1A0B550911"))
                .append(text);
        Input.reset();

        // Break the caption into lines that fit the available width
        lines = TextWrapper.instance.wrap(
                text,
                boxWidth - codes[4]);

        // Compute horizontal position of the cells
        boxX =
                (FrameProcessor.screenWidth
                - boxWidth) / codes[6];

        // One cell per rowCount: zero gives an empty row, and a negative count throws
        // NegativeArraySizeException.
        cells = new Cell[rowCount];

        // Total height of the caption lines and the cells
        boxHeight = cells.length * codes[7]
                + (lines.length - codes[1]) * codes[4]
                + codes[8];

        // Vertical start so that the content ends above the bottom margin
        boxY = FrameProcessor.screenHeight - boxHeight - codes[8]
                - (lines.length - codes[1]) * codes[4];

        // Cells below index codes[3] stay null, so later code must tolerate null entries.
        for (int n = codes[3]; n < cells.length; n++) {

            // Create and initialize each display cell
            cells[n] = new Cell();
            cells[n].text = "";
            cells[n].x = boxX + codes[9];
            cells[n].y = boxY + codes[7]
                    + (lines.length - codes[1]) * codes[4]
                    + n * codes[7];
            cells[n].width = boxWidth - codes[4];
            cells[n].height = fontHeight + codes[6];

            // The first pass creates the cell at codes[3], so the status and action written here
            // always land on an existing cell.
            if (FrameProcessor.touchEnabled) {
                cells[codes[3]].selected = codes[3] != 0;
            } else {
                cells[codes[3]].selected = codes[1] != 0;
            }
            if (!FrameProcessor.touchEnabled) {
                selected = cells[codes[3]].value;
            }
        }

        // Prepare the two buttons
        leftButton = new Button(Resources.leftKeyLabel,
                this,
                codes[1],
                null);
        rightButton = new Button(Resources.rightKeyLabel,
                this,
                codes[6],
                null);

        // Attach position details to the buttons
        if (FrameProcessor.touchEnabled) {
            rightButton.x = FrameProcessor.screenWidth / codes[6]
                    + codes[10];
            leftButton.x = FrameProcessor.screenWidth / codes[6]
                    - codes[11];
            // Both buttons share one height, just below the content block and offset by
            // codes[0].
            rightButton.y = leftButton.y = boxY
                    + boxHeight
                    + codes[0];
        }
        // Runs last, once the cells and both buttons exist.
        refresh();
    }

    // Releases the static lookup tables.
    public static void clearStatics() {
        // Any later fillRow call throws NullPointerException when it reads codes.
        codes = null;
        instance = null;
    }

/**
 * Moves the cursor over the cells by the codes table,
 * marks the cell under the cursor as selected and jumps to the first cell the pointer accepts.
 */
	public final void process() {
		// When both flags are set, only this backward step runs.
		if (FrameProcessor.flags[codes[6]]) {
			cursor -= codes[1];
			// Stepping below zero wraps to the last position, cells.length - codes[1].
			if (cursor < 0) {
				cursor = cells.length - codes[1];
			}
		} else if (FrameProcessor.flags[codes[14]]) {
			cursor += codes[1];
			if (cursor > cells.length - codes[1]) {
				cursor = codes[3];
			}
		}

		if (FrameProcessor.flags[codes[6]] || FrameProcessor.flags[codes[14]]) {
			FrameProcessor.process();
			for (int i = codes[3]; i < cells.length; i++) {
				if (cursor == i) {
					cells[i].selected = codes[1] != 0;
					if (!FrameProcessor.touchEnabled) {
						super.selected = cells[i].value;
					}
				} else {
					cells[i].selected = codes[3] != 0;
				}
				// Breaking here leaves later cells with their previous selected value.
				if (FrameProcessor.gate && FrameProcessor.accept(cells[i].x,
						cells[i].y,
						cells[i].width,
						cells[i].height)) {
					cursor = i;
					break;
				}
			}
		}
		super.process();
		FrameProcessor.process();
	}

    /**
     * Opens a new cursor on the entry picked by the codes when the owner's token and the
     * entry count match; otherwise stores the fallback code and defers to the superclass.
     */
    @Override
    public final void advance() {
        // Both alternatives require cells.length to equal codes[1]; only the accepted token
        // differs.
        if (WordSource.kind == codes[0] && cells.length == codes[1]
                || WordSource.kind == codes[2] && cells.length == codes[1]) {
            node = new FrameNode();
            node.pos = index;
            // codes[3] must index below codes[1], or this throws ArrayIndexOutOfBoundsException.
            node.next.target = cells[codes[3]].text;
            node.label = "";
            node.flag = codes[1] != 0;
            node.next.linkTo(codes[3]);
            if (FrameProcessor.halted) {
                return;
            }
        } else {
            offset = codes[3];
            super.advance();
        }
    }

    public final void onEvent(final int code, final Object data) 
    {
        if(code == codes[1]) { 
            GameWindow.owner.reset(); 
            instance = null; 
        }
        if(code == codes[6] ) {
            // In these modes only the first input is taken, otherwise every input is checked
            if((WordSource.kind == codes[0] && this.cells.length == codes[1]) 
                || (WordSource.kind == codes[2] && this.cells.length == codes[1]) ) {
                // Null or empty first input shows the message and leaves items unsent.
                if(node.next.text() != null && !node.next.text().equals("")) {
                    this.cells[codes[3]].lookup(node.next.text());
                    GameBoard.instance().load(this.cells);
                    GameWindow.owner.reset();
                } else {
                    FrameProcessor.apply(Messages.message);
                }
            } else {
                // Any null or empty item from index codes[3] onward aborts with the message, so
                // the sink never gets a partly filled set and the dialog stays open.
                for(int i = codes[3]; i < this.cells.length; ++i) {
                    if(this.cells[i].text() == null || this.cells[i].text().equals("")) {
                        FrameProcessor.apply(Messages.message); return;
                    }
                }
                GameBoard.instance().load(this.cells); 
                GameWindow.owner.reset();
            }
        }
    }

    /**
     * Layers paint back to front: scene, box, text lines, cells, then the base class on top.
     * Both loops skip indices below codes[3].
     */
    @Override
    public final void draw(ScreenGraphics g) {
        Scene.getRoot()
                .draw(g);
        HeroPainter.draw(g,
                boxX,
                boxY,
                boxWidth,
                boxHeight,
                codes[12],
                codes[1]
                != 0);
        for (int i = codes[3]; i
                < lines.length; i++) {
            // Line i's y is boxY + codes[13] + i*codes[4], e.g. 10 + 5 + 2*20 = 55. A
            // codes[6] of zero makes the integer division throw ArithmeticException.
            Fonts.primary.drawString(g,
                    lines[i],
                    FrameProcessor.screenWidth
                    / codes[6],
                    boxY
                    + codes[13]
                    + i
                    * codes[4],
                    codes[6]);
        }
        for (int i = codes[3]; i
                < cells.length; i++) {
            cells[i]
                    .draw(g);
        }
        super.draw(g);
    }

// Fills the static table of codes.
    static public void initStatics() {
        codes = new int[15];
        codes[0] = 5;
        codes[1] = 1;
        codes[2] = 3;
        // x & (x ^ -1) equals x & ~x, always 0, so process scans handlers from index 0.
        codes[3] = 0x5c & (0x5c ^ -1);
        codes[4] = 20;
        codes[5] = 320;
        codes[6] = 2;
        codes[7] = 35;
        codes[8] = 40;
        codes[9] = 10;
        codes[10] = 18;
        codes[11] = 85;
        codes[12] = -1;
        codes[13] = 15;
        codes[14] = 8;
    }

    public final void dispatch(int key) {
        for (int j = codes[3]; j < cells.length; ++j) {
            if (cells[j].selected) {
                cells[j].handle(key);
                // Only the first active handler receives the call.
                break;
            }
        }

        // Runs even when no handler is active.
        super.dispatch(key);
    }
}
