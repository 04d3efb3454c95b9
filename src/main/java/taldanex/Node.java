package taldanex;

import main.FrameProcessor;

import app.taldanex.Listener;

import unnamed.Static;

// Dialog box: the text is wrapped to the box width, a column of items sits below it,
// and two buttons are placed under the box when the touch screen is in use.
public final class Node extends BaseNode implements Listener {

    private int itemCount;
    private Handler handler;
    private String title;
    private int boxWidth;
    private int boxHeight;
    private int pos;
    /**
     * Static, so every Node shares this one array.
     */
    private static int[] codes;
    private String[] lines;
    public Cell[] items;
    /**
     * Static, so one reference serves the whole class.
     */
    private static Node instance;
    private int boxX;
    private int boxY;

    static {
        // Register this class, then run the static initialisation kept in initStatics().
        Static.regClass(88);
        initStatics();
    }

    public final void setLabel(int time,
                               String labelType) {
        int[] consts = codes;
        itemCount = time;
        Node owner = this;
        title = labelType;
        owner.boxWidth = FrameProcessor.screenWidth
                - consts[4];
        if (owner.boxWidth
                > consts[5]) {
            owner.boxWidth = consts[5];
        }
        new StringBuffer(StringCodec.decode("1C1C1A0B550911"))
                .append(labelType);
        Input.reset();
        owner.lines = TextWrapper.instance.wrap(labelType,
                owner.boxWidth
                - consts[4]);
        owner.boxX = (FrameProcessor.screenWidth
                - owner.boxWidth)
                / consts[6];
        owner.items = new Cell[owner.itemCount];
        // lines must already be wrapped here, since each line beyond consts[1] adds height.
        owner.boxHeight = owner.items.length
                * consts[7]
                + (owner.lines.length
                - consts[1])
                * consts[4]
                + consts[8];
        owner.boxY = FrameProcessor.screenHeight
                - owner.boxHeight
                - consts[8];
        for (int i1 = consts[3]; i1
                < owner.items.length; i1++) {
            owner.items[i1] = new Cell();
            owner.items[i1].text = "";
            owner.items[i1].x = owner.boxX
                    + consts[9];
            // Items start below the wrapped text, one row per index.
            owner.items[i1].y = owner.boxY
                    + consts[7]
                    + (owner.lines.length
                    - consts[1])
                    * consts[4]
                    + i1
                    * consts[7];
            owner.items[i1].width = owner.boxWidth
                    - consts[4];
            owner.items[i1].height = BaseNode.fontHeight
                    + consts[6];
            if (FrameProcessor.touchEnabled) {
                // Only the item at the loop's start index has its selection set, on every pass,
                // and only touch mode decides the value.
                owner.items[consts[3]].selected = consts[3]
                        != 0;
            } else {
                owner.items[consts[3]].selected = consts[1]
                        != 0;
            }
            if (!FrameProcessor.touchEnabled) {
                ((BaseNode) owner).selected = owner.items[consts[3]].value;
            }
        }
        ((BaseNode) owner).leftButton = new Button(Resources.leftKeyLabel,
                owner,
                consts[1],
                null);
        owner.rightButton = new Button(Resources.rightKeyLabel,
                owner,
                consts[6],
                null);
        if (FrameProcessor.touchEnabled) {
            // buttons sit side by side just below the box
            owner.rightButton.x = FrameProcessor.screenWidth
                    / consts[6]
                    + consts[10];
            ((BaseNode) owner).leftButton.x = FrameProcessor.screenWidth
                    / consts[6]
                    - consts[11];
            // Both buttons share one row, consts[0] below the box's bottom edge.
            owner.rightButton.y = ((BaseNode) owner).leftButton.y = owner.boxY
                    + owner.boxHeight
                    + consts[0];
        }
        // Runs last so the redraw sees the finished layout.
        refresh();
    }

    /**
     * Drops the static tables, so any setLabel call after this throws NullPointerException when it
     * first reads consts.
     */
    public static void clearStatics() {
        codes = null;
        instance = null;
    }

	@Override
	public final void process() {
		int[] config = codes;
		// Move the selection up or down, wrapping around at either end
		if (FrameProcessor.flags[config[6]]) {
			pos = pos - config[1];
			if (pos < 0) {
				pos = items.length - config[1];
			}
		}
		else if (FrameProcessor.flags[config[14]]) {
			pos = pos + config[1];
			// Past the last full step, the position restarts at config[3].
			if (pos > items.length - config[1]) {
				pos = config[3];
			}
		}
		if (FrameProcessor.flags[config[6]] || FrameProcessor.flags[config[14]]) {
			FrameProcessor.process();
			for (int i = config[3]; i < items.length; i++) {
				if (pos == i) {
					items[i].selected = config[1] != 0;
					if (!FrameProcessor.touchEnabled) {
						// The selection follows the highlighted item only while
						// FrameProcessor.touchEnabled is false.
						super.selected = items[i].value;
					}
				}
				else {
					items[i].selected = config[3] != 0;
				}
				// Breaking here leaves items after i with their previous enabled state.
				if (FrameProcessor.gate && FrameProcessor.accept(items[i].x, items[i].y, items[i].width, items[i].height)) {
					pos = i;
					break;
				}
			}
		}
		super.process();
		FrameProcessor.process();
	}

	public final void advance() {
		int[] cells = codes;
// Either marker in cells[0] or cells[2] matches and the frame count equals cells[1]
		if (WordSource.kind == cells[0] && items.length == cells[1] || WordSource.kind == cells[2] && items.length == cells[1])
		{
			node = new FrameNode();
			node.pos = index;
			// cells[3] must be a valid index into frames, or this throws.
			node.next.target = items[cells[3]].text;
			node.label = "";
			// cells[1] equals frames.length here, so flag means frames is non-empty.
			node.flag = cells[1] != 0;
			node.next.linkTo(cells[3]);
			if (FrameProcessor.halted)return;
		}
		else
		{
			offset = cells[3];
			super.advance();
		}
	}

  @Override
  public final void onEvent(final int code, final Object payload)
  {
    Cell[] entries = items;
    if (code == codes[1]) {
      GameWindow.owner.reset();
      instance = null;
    }
    if (code == codes[6]) {
      // single-entry modes take the typed word directly
      if (WordSource.kind == codes[0]
          && entries.length == codes[1]
          || WordSource.kind == codes[2]
              && entries.length == codes[1]) {
        // A null or empty typed word shows the message and returns, so neither the board load nor
        // the reset runs.
        if (node.next.text() == null
            || node.next.text()
                .equals(""))
        {
          FrameProcessor.apply(Messages.message); //tell them to give a proper word
          return;
        } else {
          entries[codes[3]]
              .lookup(
                  node.next.text());
          GameBoard.instance()
              .load(entries); //give the interface the word to work with
          GameWindow.owner.reset();
          return;
        }
      } else {
        // Every entry from this index on must hold a non-empty word; the first empty one shows the
        // message and returns before anything is loaded.
        for (int i = codes[3];
            i
                < entries.length;
            i++) {
          if (entries[i]
              .text() == null
              || entries[i]
                  .text()
                  .equals(""))
          {
            FrameProcessor.apply(Messages.message); //tell them to give a proper word
            return;
          }
        }
        GameBoard.instance()
            .load(entries); //give the working letters
      }
      GameWindow.owner.reset();
    }
  }

	// Draws the scene root, the base geometry batch, a row of sprites and the child elements,
	// then lets the superclass draw its own part.
	@Override
	public final void draw(ScreenGraphics ctx) {
		int[] params = codes;
		String[] pointsA = lines;
		Cell[] pointsB = items;
		int vertexIndexData = boxX, offsetY = boxY, textureCoordData = boxWidth, indices = boxHeight;
		Scene.getRoot().draw(ctx);
		
		HeroPainter.draw(
				ctx,
				vertexIndexData,
				offsetY,
				textureCoordData,
				indices,
				params[12],
				params[1] != 0);
		
		// Entries before params[3] are skipped, and each sprite moves params[4] along y: offsetY
		// 5, params[13] 3, i 2, params[4] 10 gives 28.
		for (int i = params[3]; i < pointsA.length; i++)
			Fonts.primary.drawString(
					ctx,
					pointsA[i],
					FrameProcessor.screenWidth / params[6],
					offsetY + params[13] + i * params[4],
					params[6]);
		
		for (int i = params[3]; i < pointsB.length; i++)
			pointsB[i].draw(ctx);
		
		// Superclass drawing runs last, after every child.
		super.draw(ctx);
	}

    public final void dispatch(int state)
    {
        int[] table = codes;
        Cell[] entries = items;
        int index;

        // Hand the state to the first enabled entry, then to the base class.
        for (
                index
                        =
                        table[3];
                index
                        <
                        entries.
                                length;
                index
                        ++
        )
        {

            if (
                    entries[index].
                            selected
            )
            {

                entries[index]
                        .
                        handle
                                (
                                        state
                                );

                // Stop here so at most one entry handles each state.
                break;
            }
        }

        // Runs even when no entry is enabled or entries is empty.
        super.
                dispatch
                        (
                                state
                        );
    }

    public static void initStatics ()
    {
        int[] table;
        // dispatch reads table[3] as its start index; each call replaces the whole array.
        table
                =
                new int
                        [
                        15
                        ];

        table[0] = 5;
        table[1] = 1;
        table[2] = 3;
        // A value ANDed with its own 8-bit complement is always 0, so dispatch scans entries from
        // index 0.
        table[3] = 0b01011100 & (0b01011100 ^ 0xFF);
        table[4] = 20;
        table[5] = 320;
        table[6] = 2;
        table[7] = 35;
        table[8] = 40;
        table[9] = 10;
        table[10] = 18;
        table[11] = 85;
        table[12] = -1;
        table[13] = 15;
        table[14] = 8;
        codes = table;
    }
}
