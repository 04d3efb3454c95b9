// Stand-in for the game client's hook run when an image-cache entry is built (host code): it counts
// the calls.
package taldanex;

public class StateHooks {
    public static int created;

    public static void onCreate() {
        created++;
    }
}
