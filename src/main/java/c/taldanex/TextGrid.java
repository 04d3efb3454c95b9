package c.taldanex;

/**
 * Plain mutable holder; every field is public and nothing here validates it.
 */
public final class TextGrid {
    public String name;
    public String[][] table;
    public int offset;
    public int code;
    public int count;
    public int size;
}
