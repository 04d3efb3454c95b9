package app.taldanex;

/** Toggle-menu flag (menu id 9); nothing in the program reads it yet. */
public final class Vibration {
    public static boolean enabled;
}
