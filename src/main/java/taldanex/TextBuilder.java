package taldanex;

import main.FrameProcessor;

// Dialog box: the text is wrapped to the box width, a column of items sits below it,
// and two buttons are placed under the box when the touch screen is in use.
public final class TextBuilder
        extends BaseScreen
        implements InputHandler {

    public final void setLabel(int time,
                               String labelType) {
        itemCount = time;
        TextBuilder owner = this;
        message = labelType;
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
        owner.items = new MenuItem[owner.itemCount];
        // lines must already be wrapped here, since each line beyond consts[1] adds height.
        owner.boxHeight = owner.items.length
                * consts[7]
                + (owner.lines.length
                - consts[1])
                * consts[4]
                + consts[8];
        // The extra wrapped lines are subtracted here again, on top of being counted in boxHeight.
        owner.boxY = FrameProcessor.screenHeight
                - owner.boxHeight
                - consts[8]
                - (owner.lines.length
                - consts[1])
                * consts[4];
        for (int i1 = consts[3]; i1
                < owner.items.length; i1++) {
            owner.items[i1] = new MenuItem();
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
            owner.items[i1].height = BaseScreen.fontHeight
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
                ((BaseScreen) owner).selectedValue = owner.items[consts[3]].value;
            }
        }
        ((BaseScreen) owner).leftButton = new Button(Resources.leftKeyLabel,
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
            ((BaseScreen) owner).leftButton.x = FrameProcessor.screenWidth
                    / consts[6]
                    - consts[11];
            // Both buttons share one row, consts[0] below the box's bottom edge.
            owner.rightButton.y = ((BaseScreen) owner).leftButton.y = owner.boxY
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
    public static void clears() {
        consts = null;
        cache = null;
    }
}
