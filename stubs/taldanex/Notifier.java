// Stand-in for the game client's change notice (host code): it counts the notices.
package taldanex;

public class Notifier {
    public static int changes;

    public static void notifyChanged() {
        changes++;
    }
}
