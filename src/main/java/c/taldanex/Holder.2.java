package c.taldanex;

public final class Holder {
    /**
     * Has no initializer, so it stays null until assigned.
     */
    public Span[] ranges;
}
