package c.taldanex;

public final class SpanList {
    /**
     * Has no initializer, so it stays null until assigned.
     */
    public Span[] ranges;
}
