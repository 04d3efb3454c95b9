package taldanex;

/**
 * Debug hook the record-store helper calls after building a log message; it does nothing.
 */
public final class Trace {
    public static void mark() {
    }
}
