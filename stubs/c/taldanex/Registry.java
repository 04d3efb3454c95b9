// Stand-in for the game client's own state (host code): the own id, the bag slots and the storage
// cells, set by a run or a test.
package c.taldanex;

public class Registry {
    private static Registry state = new Registry();
    public int limit;
    public Place[] slots = new Place[0];
    public Place[] cells = new Place[0];

    public static Registry getState() {
        return state;
    }

    /** A bag slot or storage cell: the item type held and how many. */
    public static class Place {
        public Kind item = new Kind();
        public int weight;
    }

    public static class Kind {
        public int tag;
    }
}
