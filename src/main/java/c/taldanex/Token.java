package c.taldanex;

/**
 * Mutable holder; id starts at 0 and name at null until assigned.
 */
public final class Token {
    public int id;
    public String name;
}
