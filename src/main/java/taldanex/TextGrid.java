package taldanex;

/**
 * Plain mutable holder with public fields, no defaults beyond Java's zeros and nulls.
 */
public final class TextGrid {
    public int width;

    public String title;

    public int height;

    public String[][] grid;

    public int depth;

    public int mode;
}
