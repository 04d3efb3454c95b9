package app.taldanex;

/** A debug hook of the program: it does nothing (its argument is raw hex). */
public final class Tracer {
    public static void mark(String text) {
    }
}
