package b.taldanex;

public final class PairTable {
    /**
     * Null until assigned. Nothing here fills it.
     */
    public TableEntry[] pairs;
}
