package taldanex;

import unnamed.Static;

public final class KeyRegistry {
	public static SyncTable registry;

	static {
		Static.regClass(27);
		cinitclone();
	}

	/**
	 * Throws NullPointerException after clears() until cinitclone() builds a new registry.
	 */
	public static KeyTable find(short tableId) {
		return (KeyTable) registry.get(tableId);
	}

	public static void register(KeyTable table) {
		registry.put(table.firstShort, table);
	}

	public static void cinitclone() {
		StringCodec.decode("3E26252E7C78");
		registry = new SyncTable();
	}

	public static void clears() {
		registry = null;
	}
}
