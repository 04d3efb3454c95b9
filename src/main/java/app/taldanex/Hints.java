package app.taldanex;

/** Toggle-menu flag (menu id 12); nothing in the program reads it yet. */
public final class Hints {
    public static boolean enabled;
}
