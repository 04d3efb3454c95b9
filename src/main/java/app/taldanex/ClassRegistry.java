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
    private int rowIndex;
    private Handler handler;
    private String label;
    private int size;
    private int contentHeight;
    private int cursor;
    private static int[] codes;
    private String[] tempRandText;
    public Cell[] cells;
    private static ClassRegistry instance;
    private int flags;
    private int cursorYOffset;

    // Registers the class with the runtime before running the rest of the static initialisation.
    static {
        Static.regClass(88);
        // Static initialisers run once, on first class initialisation, so initStatics executes only
        // once per class loader.
        initStatics();
    }

    // Lays out the cells of a row from the cell count and the caption text,
    // then creates its two summary elements.
    public final void fillRow(int idx, String content) {
        int[] layout = codes;
        // Store cell count and caption text within the object
        rowIndex = idx;
        ClassRegistry self = this;
        label = content;

        // Compute horizontal offset for text flow rendering
        self.size = FrameProcessor.screenWidth - layout[4];
        // Caps the text width at layout[5], so a wide grid never pushes the cursor further; a
        // narrow grid keeps gridWidth minus layout[4].
        if (self.size > layout[5]) {
            self.size = layout[5];
        }

        new StringBuffer(StringCodec.decode("1C1C1A0B550911"))
                .append(content);
        Input.reset();

        // Break the caption into lines that fit the available width
        self.tempRandText = TextWrapper.instance.wrap(
                content,
                self.size - layout[4]);

        // Compute horizontal position of the cells
        self.flags =
                (FrameProcessor.screenWidth
                - self.size) / layout[6];

        // One cell per rowIndex: zero gives an empty row, and a negative count throws
        // NegativeArraySizeException.
        self.cells = new Cell[self.rowIndex];

        // Total height of the caption lines and the cells
        self.contentHeight = self.cells.length * layout[7]
                + (self.tempRandText.length - layout[1]) * layout[4]
                + layout[8];

        // Vertical start so that the content ends above the bottom margin
        self.cursorYOffset = FrameProcessor.screenHeight - self.contentHeight - layout[8]
                - (self.tempRandText.length - layout[1]) * layout[4];

        // Cells below index layout[3] stay null, so later code must tolerate null entries.
        for (int n = layout[3]; n < self.cells.length; n++) {

            // Create and initialize each display cell
            self.cells[n] = new Cell();
            self.cells[n].text = "";
            self.cells[n].x = self.flags + layout[9];
            self.cells[n].y = self.cursorYOffset + layout[7]
                    + (self.tempRandText.length - layout[1]) * layout[4]
                    + n * layout[7];
            self.cells[n].width = self.size - layout[4];
            self.cells[n].height = fontHeight + layout[6];

            // The first pass creates the cell at layout[3], so the status and action written here
            // always land on an existing cell.
            if (FrameProcessor.touchEnabled) {
                self.cells[layout[3]].selected = layout[3] != 0;
            } else {
                self.cells[layout[3]].selected = layout[1] != 0;
            }
            if (!FrameProcessor.touchEnabled) {
                self.selected = self.cells[layout[3]].value;
            }
        }

        // Prepare the two summary elements
        self.leftButton = new Button(Resources.leftKeyLabel,
                self,
                layout[1],
                null);
        self.rightButton = new Button(Resources.rightKeyLabel,
                self,
                layout[6],
                null);

        // Attach position details to the summaries
        if (FrameProcessor.touchEnabled) {
            self.rightButton.x = FrameProcessor.screenWidth / layout[6]
                    + layout[10];
            self.leftButton.x = FrameProcessor.screenWidth / layout[6]
                    - layout[11];
            // Both summaries share one height, just below the content block and offset by
            // layout[0].
            self.rightButton.y = self.leftButton.y = self.cursorYOffset
                    + self.contentHeight
                    + layout[0];
        }
        // Runs last, once the cells and both summaries exist.
        refresh();
    }

    // Releases the static lookup tables.
    public static void clearStatics() {
        // Any later fillRow call throws NullPointerException when it reads layout.
        codes = null;
        instance = null;
    }

/**
 * Grid scanner: it moves the cursor over the child nodes by the offsets table,
 * marks the node under the cursor as seen and jumps to the first free node.
 */
	public final void process() {
		int[] offsets = codes;
		Cell[] children = cells;
		// When both flags are set, only this backward step runs.
		if (FrameProcessor.flags[offsets[6]]) {
			cursor -= offsets[1];
			// Stepping below zero wraps to the last position, children.length - offsets[1].
			if (cursor < 0) {
				cursor = children.length - offsets[1];
			}
		} else if (FrameProcessor.flags[offsets[14]]) {
			cursor += offsets[1];
			if (cursor > children.length - offsets[1]) {
				cursor = offsets[3];
			}
		}

		if (FrameProcessor.flags[offsets[6]] || FrameProcessor.flags[offsets[14]]) {
			FrameProcessor.process();
			for (int i = offsets[3]; i < children.length; i++) {
				if (cursor == i) {
					children[i].selected = offsets[1] != 0;
					if (!FrameProcessor.touchEnabled) {
						super.selected = children[i].value;
					}
				} else {
					children[i].selected = offsets[3] != 0;
				}
				// Breaking here leaves later children with their previous seen value.
				if (FrameProcessor.gate && FrameProcessor.accept(children[i].x,
						children[i].y,
						children[i].width,
						children[i].height)) {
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
        // Both alternatives require entries.length to equal codes[1]; only the accepted token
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
        if(code == this.codes[1]) { 
            GameWindow.owner.reset(); 
            instance = null; 
        }
        if(code == this.codes[6] ) {
            // In these modes only the first input is taken, otherwise every input is checked
            if((WordSource.kind == this.codes[0] && this.cells.length == this.codes[1]) 
                || (WordSource.kind == this.codes[2] && this.cells.length == this.codes[1]) ) {
                // Null or empty first input shows the message and leaves items unsent.
                if(node.next.text() != null && !node.next.text().equals("")) {
                    this.cells[this.codes[3]].lookup(node.next.text());
                    GameBoard.instance().load(this.cells);
                    GameWindow.owner.reset();
                } else {
                    FrameProcessor.apply(Messages.message);
                }
            } else {
                // Any null or empty item from index codes[3] onward aborts with the message, so
                // the sink never gets a partly filled set and the dialog stays open.
                for(int i = this.codes[3]; i < this.cells.length; ++i) {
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
     * Layers paint back to front: scene, painter, cells, overlays, then the base class on top.
     * Both loops skip indices below layout[3].
     */
    @Override
    public final void draw(ScreenGraphics canvas) {
        int[] layout = codes;
        Cell[] overlays = cells;
        int baseX = flags, offsetX = cursorYOffset, basePosY = size, depth = contentHeight;
        // ── 1. fundo da cena ─────────────────────────────────────────────────
        Scene.getRoot()
                .draw(canvas);
        // ── 2. painter ───────────────────────────────────────────────────────
        HeroPainter.draw(canvas,
                baseX,
                offsetX,
                basePosY,
                depth,
                layout[12],
                layout[1]
                != 0);
        // ── 3. sprites das células ───────────────────────────────────────────
        for (int i = layout[3]; i
                < tempRandText.length; i++) {
            // Cell i's x is offsetX + layout[13] + i*layout[4], e.g. 10 + 5 + 2*20 = 55. A
            // layout[6] of zero makes the integer division throw ArithmeticException.
            Fonts.primary.drawString(canvas,
                    tempRandText[i],
                    FrameProcessor.screenWidth
                    / layout[6],
                    offsetX
                    + layout[13]
                    + i
                    * layout[4],
                    layout[6]);
        }
        // ── 4. overlays ──────────────────────────────────────────────────────
        for (int i = layout[3]; i
                < overlays.length; i++) {
            overlays[i]
                    .draw(canvas);
        }
        // ── 5. desenho da classe base ────────────────────────────────────────
        super.draw(canvas);
    }

// Fills a static table of level values and passes a call on to the first active handler
// before calling the superclass method.
    static public void initStatics() {
        int[] levels;
        levels = new int[15];
        levels[0] = 5;
        levels[1] = 1;
        levels[2] = 3;
        // x & (x ^ -1) equals x & ~x, always 0, so process scans handlers from index 0.
        levels[3] = 0x5c & (0x5c ^ -1);
        levels[4] = 20;
        levels[5] = 320;
        levels[6] = 2;
        levels[7] = 35;
        levels[8] = 40;
        levels[9] = 10;
        levels[10] = 18;
        levels[11] = 85;
        levels[12] = -1;
        levels[13] = 15;
        levels[14] = 8;
        codes = levels;
    }

    public final void dispatch(int i) {
        int[] levels = codes;
        Cell[] handlers = cells;
        for (int j = levels[3]; j < handlers.length; ++j) {
            if (handlers[j].selected) {
                handlers[j].handle(i);
                // Only the first active handler receives the call.
                break;
            }
        }

        // Runs even when no handler is active.
        super.dispatch(i);
    }
}
