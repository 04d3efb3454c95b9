package app.taldanex;

/** Toggle-menu flag (top-menu id 14, its state shown in the top menu); nothing reads it yet. */
public final class Autosave {
    public static boolean enabled;
}
