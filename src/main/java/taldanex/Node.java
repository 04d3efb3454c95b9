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

    public final void setLabel(int rowCount,
                               String text) {
        itemCount = rowCount;
        title = text;
        boxWidth = FrameProcessor.screenWidth
                - codes[4];
        if (boxWidth
                > codes[5]) {
            boxWidth = codes[5];
        }
        new StringBuffer(StringCodec.decode("1C1C1A0B550911"))
                .append(text);
        Input.reset();
        lines = TextWrapper.instance.wrap(text,
                boxWidth
                - codes[4]);
        boxX = (FrameProcessor.screenWidth
                - boxWidth)
                / codes[6];
        items = new Cell[itemCount];
        // lines must already be wrapped here, since each line beyond codes[1] adds height.
        boxHeight = items.length
                * codes[7]
                + (lines.length
                - codes[1])
                * codes[4]
                + codes[8];
        boxY = FrameProcessor.screenHeight
                - boxHeight
                - codes[8];
        for (int i = codes[3]; i
                < items.length; i++) {
            items[i] = new Cell();
            items[i].text = "";
            items[i].x = boxX
                    + codes[9];
            // Items start below the wrapped text, one row per index.
            items[i].y = boxY
                    + codes[7]
                    + (lines.length
                    - codes[1])
                    * codes[4]
                    + i
                    * codes[7];
            items[i].width = boxWidth
                    - codes[4];
            items[i].height = BaseNode.fontHeight
                    + codes[6];
            if (FrameProcessor.touchEnabled) {
                // Only the item at the loop's start index has its selection set, on every pass,
                // and only touch mode decides the value.
                items[codes[3]].selected = codes[3]
                        != 0;
            } else {
                items[codes[3]].selected = codes[1]
                        != 0;
            }
            if (!FrameProcessor.touchEnabled) {
                selected = items[codes[3]].value;
            }
        }
        leftButton = new Button(Resources.leftKeyLabel,
                this,
                codes[1],
                null);
        rightButton = new Button(Resources.rightKeyLabel,
                this,
                codes[6],
                null);
        if (FrameProcessor.touchEnabled) {
            // buttons sit side by side just below the box
            rightButton.x = FrameProcessor.screenWidth
                    / codes[6]
                    + codes[10];
            leftButton.x = FrameProcessor.screenWidth
                    / codes[6]
                    - codes[11];
            // Both buttons share one row, codes[0] below the box's bottom edge.
            rightButton.y = leftButton.y = boxY
                    + boxHeight
                    + codes[0];
        }
        // Runs last so the redraw sees the finished layout.
        refresh();
    }

    /**
     * Drops the static tables, so any setLabel call after this throws NullPointerException when it
     * first reads codes.
     */
    public static void clearStatics() {
        codes = null;
        instance = null;
    }

	@Override
	public final void process() {
		// Move the selection up or down, wrapping around at either end
		if (FrameProcessor.flags[codes[6]]) {
			pos = pos - codes[1];
			if (pos < 0) {
				pos = items.length - codes[1];
			}
		}
		else if (FrameProcessor.flags[codes[14]]) {
			pos = pos + codes[1];
			// Past the last full step, the position restarts at codes[3].
			if (pos > items.length - codes[1]) {
				pos = codes[3];
			}
		}
		if (FrameProcessor.flags[codes[6]] || FrameProcessor.flags[codes[14]]) {
			FrameProcessor.process();
			for (int i = codes[3]; i < items.length; i++) {
				if (pos == i) {
					items[i].selected = codes[1] != 0;
					if (!FrameProcessor.touchEnabled) {
						// The selection follows the highlighted item only while
						// FrameProcessor.touchEnabled is false.
						super.selected = items[i].value;
					}
				}
				else {
					items[i].selected = codes[3] != 0;
				}
				// Breaking here leaves items after i with their previous selected state.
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
// Either marker in codes[0] or codes[2] matches and the item count equals codes[1]
		if (WordSource.kind == codes[0] && items.length == codes[1] || WordSource.kind == codes[2] && items.length == codes[1])
		{
			node = new FrameNode();
			node.pos = index;
			// codes[3] must be a valid index into items, or this throws.
			node.next.target = items[codes[3]].text;
			node.label = "";
			// codes[1] equals items.length here, so flag means items is non-empty.
			node.flag = codes[1] != 0;
			node.next.linkTo(codes[3]);
			if (FrameProcessor.halted)return;
		}
		else
		{
			offset = codes[3];
			super.advance();
		}
	}

  @Override
  public final void onEvent(final int code, final Object payload)
  {
    if (code == codes[1]) {
      GameWindow.owner.reset();
      instance = null;
    }
    if (code == codes[6]) {
      // single-entry modes take the typed word directly
      if (WordSource.kind == codes[0]
          && items.length == codes[1]
          || WordSource.kind == codes[2]
              && items.length == codes[1]) {
        // A null or empty typed word shows the message and returns, so neither the board load nor
        // the reset runs.
        if (node.next.text() == null
            || node.next.text()
                .equals(""))
        {
          FrameProcessor.apply(Messages.message); //tell them to give a proper word
          return;
        } else {
          items[codes[3]]
              .lookup(
                  node.next.text());
          GameBoard.instance()
              .load(items); //give the interface the word to work with
          GameWindow.owner.reset();
          return;
        }
      } else {
        // Every entry from this index on must hold a non-empty word; the first empty one shows the
        // message and returns before anything is loaded.
        for (int i = codes[3];
            i
                < items.length;
            i++) {
          if (items[i]
              .text() == null
              || items[i]
                  .text()
                  .equals(""))
          {
            FrameProcessor.apply(Messages.message); //tell them to give a proper word
            return;
          }
        }
        GameBoard.instance()
            .load(items); //give the working letters
      }
      GameWindow.owner.reset();
    }
  }

	// Draws the scene root, the box, the wrapped lines and the items,
	// then lets the superclass draw its own part.
	@Override
	public final void draw(ScreenGraphics g) {
		Scene.getRoot().draw(g);
		
		HeroPainter.draw(
				g,
				boxX,
				boxY,
				boxWidth,
				boxHeight,
				codes[12],
				codes[1] != 0);
		
		// Entries before codes[3] are skipped, and each line moves codes[4] along y: boxY
		// 5, codes[13] 3, i 2, codes[4] 10 gives 28.
		for (int i = codes[3]; i < lines.length; i++)
			Fonts.primary.drawString(
					g,
					lines[i],
					FrameProcessor.screenWidth / codes[6],
					boxY + codes[13] + i * codes[4],
					codes[6]);
		
		for (int i = codes[3]; i < items.length; i++)
			items[i].draw(g);
		
		// Superclass drawing runs last, after every child.
		super.draw(g);
	}

    public final void dispatch(int key)
    {
        int index;

        // Hand the key to the first selected entry, then to the base class.
        for (
                index
                        =
                        codes[3];
                index
                        <
                        items.
                                length;
                index
                        ++
        )
        {

            if (
                    items[index].
                            selected
            )
            {

                items[index]
                        .
                        handle
                                (
                                        key
                                );

                // Stop here so at most one entry handles each key.
                break;
            }
        }

        // Runs even when no entry is selected or items is empty.
        super.
                dispatch
                        (
                                key
                        );
    }

    public static void initStatics ()
    {
        // dispatch reads codes[3] as its start index; each call replaces the whole array.
        codes
                =
                new int
                        [
                        15
                        ];

        codes[0] = 5;
        codes[1] = 1;
        codes[2] = 3;
        // A value ANDed with its own 8-bit complement is always 0, so dispatch scans items from
        // index 0.
        codes[3] = 0b01011100 & (0b01011100 ^ 0xFF);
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
}
