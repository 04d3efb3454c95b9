package taldanex;

import javax.microedition.lcdui.Image;

import main.FrameProcessor;

/**
 * Draws a framed panel with its entries, the current selection and a pointer.
 */
public final class FrameRenderer implements RenderStep {

    // Set by a run or test.
    public static int[] frameCoords = new int[21];
    public boolean readyForFrame;
    public int frameX, frameY, scrollOffset, frameCounter, selectedIndex;
    public Object[] entries = new Object[0];
    public int[] itemX, itemY;
    public Image activeImage, normalImage, selectionImage, cursorImage;
    public SpriteSet spriteSet;

    public final boolean isReadyForFrame() {
        return readyForFrame;
    }

    public final void drawFrame(ScreenGraphics g) {
        if (this.isReadyForFrame()) {
            g.drawScaledImage(Images.frameImage,
                    frameX + frameCoords[13],
                    frameY,
                    frameCoords[13]);
            // The active image is shown while the counter is still low, then the normal one
            if (scrollOffset <= 0) {
                if (frameCounter < frameCoords[10]) {
                    g.drawScaledImage(activeImage, frameX, frameY + scrollOffset + frameCoords[13], frameCoords[14]);
                } else {
                    g.drawScaledImage(normalImage, frameX, frameY + scrollOffset + frameCoords[13], frameCoords[14]);
                }
            } else if (frameCounter < frameCoords[10]) {
                // The image is chosen by the same counter, but a positive scroll offset is
                // dropped.
                g.drawScaledImage(activeImage, frameX, frameY + frameCoords[13], frameCoords[14]);
            } else {
                g.drawScaledImage(normalImage, frameX, frameY + frameCoords[13], frameCoords[14]);
            }

            // While FrameProcessor.busy, the panel is still drawn but the marker is skipped.
            if (!FrameProcessor.busy) {
                // Entries below index frameCoords[4] never get a marker, even when selected.
                for (int i = frameCoords[4]; i < entries.length; i++) {
                    // Only the selected entry gets a marker
                    if (selectedIndex == i) {
                        // The static image is used up to and including frameCoords[15]; after
                        // that, the sprite sheet.
                        if (frameCounter <= frameCoords[15]) {
                            g.drawScaledImage(
                                    selectionImage,
                                    itemX[i],
                                    itemY[i] + frameCoords[13],
                                    frameCoords[14]);
                        } else {
                            SpriteDrawer.draw(g,
                                    spriteSet.sheet,
                                    itemX[i],
                                    itemY[i] + frameCoords[13],
                                    frameCoords[4],
                                    frameCoords[14]);
                        }
                    }
                }
                // Both paths end here, so a ready frame never reaches the cursor and pointer
                // drawing.
                return;
            }
            return;
        }
        if (!this.isReadyForFrame()) {
            // Blinking cursor
            if (FrameProcessor.tick % frameCoords[6] == 0) {
                // frameCoords[6] must be non-zero or the modulo above throws; the cursor shows
                // only on ticks that are multiples of it.
                g.drawScaledImage(cursorImage, frameX, frameY + scrollOffset + frameCoords[16], frameCoords[14]);
            }

            // Only a zero or negative scroll offset shifts the sprite; a positive offset is
            // treated as zero.
            if (scrollOffset <= 0) {
                SpriteDrawer.draw(g,
                        spriteSet.sheet,
                        frameX,
                        frameY + scrollOffset + frameCoords[13],
                        frameCoords[4],
                        frameCoords[14]);
            } else {
                SpriteDrawer.draw(g,
                        spriteSet.sheet,
                        frameX,
                        frameY + frameCoords[13],
                        frameCoords[4],
                        frameCoords[14]);
            }

            // Pointer above the frame while this step is the active one
            if (GameManager.getInstance().activeStep != null
                    && GameManager.getInstance().activeStep.equals(this)
                    && scrollOffset != frameCoords[0]) {
                // The pointer is hidden when scrollOffset equals frameCoords[0].
                g.drawScaledRegion(Icons.pointer,
                        frameCoords[4],
                        frameCoords[17],
                        frameCoords[18],
                        frameCoords[19],
                        frameCoords[4],
                        frameX,
                        frameY - frameCoords[20],
                        frameCoords[13]);
            }
        }
    }

}
