package taldanex;

import javax.microedition.lcdui.Image;

import main.FrameProcessor;

/**
 * Draws a framed panel with its entries, the current selection and a pointer.
 */
public final class FrameRenderer implements RenderStep {

    // The fragment's declarations (its table values and the body of isReadyForFrame are not in the
    // fragment): a run or test sets them.
    public static int[] frameCoordsA = new int[21];
    public boolean readyForFrame;
    public int frameX, frameY, scrollOffset, frameCounter, selectedIndex;
    public Object[] entries = new Object[0];
    public int[] itemX, itemY;
    public Image activeImage, normalImage, selectionImage, cursorImage;
    public SpriteSet spriteSet;

    public final boolean isReadyForFrame() {
        return readyForFrame;
    }

    public final void drawFrame(ScreenGraphics canvas) {
        if (this.isReadyForFrame()) {
            canvas.drawScaledImage(Images.frameImage,
                    frameX + frameCoordsA[13],
                    frameY,
                    frameCoordsA[13]);
            // The active image is shown while the counter is still low, then the normal one
            if (scrollOffset <= 0) {
                if (frameCounter < frameCoordsA[10]) {
                    canvas.drawScaledImage(activeImage, frameX, frameY + scrollOffset + frameCoordsA[13], frameCoordsA[14]);
                } else {
                    canvas.drawScaledImage(normalImage, frameX, frameY + scrollOffset + frameCoordsA[13], frameCoordsA[14]);
                }
            } else if (frameCounter < frameCoordsA[10]) {
                // The image is chosen by the same counter, but a positive scroll offset is
                // dropped.
                canvas.drawScaledImage(activeImage, frameX, frameY + frameCoordsA[13], frameCoordsA[14]);
            } else {
                canvas.drawScaledImage(normalImage, frameX, frameY + frameCoordsA[13], frameCoordsA[14]);
            }

            ScreenGraphics target = canvas;
            FrameRenderer renderer = this;
            // While FrameProcessor.busy, the panel is still drawn but the marker is skipped.
            if (!FrameProcessor.busy) {
                // Entries below index frameCoordsA[4] never get a marker, even when selected.
                for (int i = frameCoordsA[4]; i < renderer.entries.length; i++) {
                    // Only the selected entry gets a marker
                    if (renderer.selectedIndex == i) {
                        // The static image is used up to and including frameCoordsA[15]; after
                        // that, the sprite sheet.
                        if (renderer.frameCounter <= frameCoordsA[15]) {
                            target.drawScaledImage(
                                    selectionImage,
                                    renderer.itemX[i],
                                    renderer.itemY[i] + frameCoordsA[13],
                                    frameCoordsA[14]);
                        } else {
                            SpriteDrawer.draw(target,
                                    renderer.spriteSet.sheet,
                                    renderer.itemX[i],
                                    renderer.itemY[i] + frameCoordsA[13],
                                    frameCoordsA[4],
                                    frameCoordsA[14]);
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
            if (FrameProcessor.tick % frameCoordsA[6] == 0) {
                // frameCoordsA[6] must be non-zero or the modulo above throws; the cursor shows
                // only on ticks that are multiples of it.
                canvas.drawScaledImage(cursorImage, frameX, frameY + scrollOffset + frameCoordsA[16], frameCoordsA[14]);
            }

            // Only a zero or negative scroll offset shifts the sprite; a positive offset is
            // treated as zero.
            if (scrollOffset <= 0) {
                SpriteDrawer.draw(canvas,
                        spriteSet.sheet,
                        frameX,
                        frameY + scrollOffset + frameCoordsA[13],
                        frameCoordsA[4],
                        frameCoordsA[14]);
            } else {
                SpriteDrawer.draw(canvas,
                        spriteSet.sheet,
                        frameX,
                        frameY + frameCoordsA[13],
                        frameCoordsA[4],
                        frameCoordsA[14]);
            }

            // Pointer above the frame while this step is the active one
            if (GameManager.getInstance().activeStep != null
                    && GameManager.getInstance().activeStep.equals(this)
                    && scrollOffset != frameCoordsA[0]) {
                // The pointer is hidden when scrollOffset equals frameCoordsA[0].
                canvas.drawScaledRegion(Icons.pointer,
                        frameCoordsA[4],
                        frameCoordsA[17],
                        frameCoordsA[18],
                        frameCoordsA[19],
                        frameCoordsA[4],
                        frameX,
                        frameY - frameCoordsA[20],
                        frameCoordsA[13]);
            }
        }
    }

}
