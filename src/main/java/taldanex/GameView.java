/*
 * Exposes a view's pixel size, grid rows and columns, visibility and repaint.
 */
package taldanex;

public interface GameView {
    int getWidth();
    boolean isVisible();
    int getHeight();
    int getRows();
    int getCols();
    void repaint();
}
