/*
 * Keeps one shared table of KeyTable objects keyed by their id: register stores each under its id,
 * find casts it back, and clearStatics drops the table until initStatics rebuilds it.
 */
package taldanex;

import unnamed.Static;

public final class KeyRegistry {
	public static SyncTable registry;

	static {
		Static.regClass(27);
		// Runs at class load, so the table exists before the first find or register call.
		initStatics();
	}

	/**
	 * Throws NullPointerException after clearStatics() until initStatics() builds a new registry.
	 */
	public static KeyTable find(short id) {
		return (KeyTable) registry.get(id);
	}

	public static void register(KeyTable table) {
		registry.put(table.id, table);
	}

	public static void initStatics() {
		StringCodec.decode("3E26252E7C78");
		registry = new SyncTable();
	}

	public static void clearStatics() {
		registry = null;
	}
}
