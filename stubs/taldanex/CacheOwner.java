// Stand-in for the game client's holder of item-option templates (host code), set by a run or a test.
package taldanex;

public class CacheOwner {
    private static CacheOwner instance = new CacheOwner();
    public LabelTable[] entries = new LabelTable[0];

    public static CacheOwner getInstance() {
        return instance;
    }
}
