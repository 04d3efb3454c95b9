// Stand-in for the game client's send queue and data cache (host code): each counts the clears
// and resets the program asked for.
package taldanex;

public class DataStore {
    private static DataStore queue = new DataStore();
    private static DataStore cache = new DataStore();
    public int clears, resets;

    public static DataStore getQueue() {
        return queue;
    }

    public static DataStore getCache() {
        return cache;
    }

    public void clear() {
        clears++;
    }

    public void reset() {
        resets++;
    }
}
