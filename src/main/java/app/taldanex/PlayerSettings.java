package app.taldanex;

/** Toggle-menu flag (top-menu id 16, its state shown in the top menu); nothing reads it yet. */
public final class PlayerSettings {
    public static boolean active;
}
