/*
 * Keeps one static SyncTable of Item objects keyed by each item's id, created when the class
 * loads. register stores an item under item.id, and find casts whatever is stored under the given
 * id back to Item.
 */
package c.taldanex;

import taldanex.Item;
import taldanex.StringCodec;
import taldanex.SyncTable;

import unnamed.Static;

public final class EntryRegistry {
    public static SyncTable registry;

    static {
        Static.regClass(90);
        // Runs once at class load, so the table exists before any find or register call.
        initRegistry();
    }

    public static void initRegistry() {
        StringCodec.decode("01010B0A1040545D18190F1355");
        registry = new SyncTable();
    }

    public static Item find(short id) {
        return (Item) registry.get(id);
    }

    public static void register(Item item) {
        registry.put(item.id, item);
    }

    /**
     * After this call, find and register throw NullPointerException until initRegistry runs again.
     */
    public static void clearStatics() {
        registry = null;
    }
}
