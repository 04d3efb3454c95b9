package c.taldanex;

import taldanex.StringCodec;

import unnamed.Static;

public final class EntryRegistry {
    public static ObjectTable registry;

    static {
        Static.regClass(90);
        initRegistry();
    }

    public static void initRegistry() {
        StringCodec.decode("01010B0A1040545D18190F1355");
        // Replaces the table, so every earlier registration is lost.
        registry = new ObjectTable();
    }

    public static RegistryEntry find(short id) {
        return (RegistryEntry) registry.get(id);
    }

    public static void register(RegistryEntry entity) {
        registry.put(entity.id, entity);
    }

    /**
     * find and register then throw NullPointerException until initRegistry runs again.
     */
    public static void clears() {
        registry = null;
    }
}
