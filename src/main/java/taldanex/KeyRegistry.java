package taldanex;

import unnamed.Static;

public final class KeyRegistry {
	public static ObjectTable registry;

	static {
		Static.regClass(27);
		cinitclone();
	}

	/**
	 * Throws NullPointerException after clears() until cinitclone() builds a new registry.
	 */
	public static TableEntry find(short tableId) {
		return (TableEntry) registry.get(tableId);
	}

	public static void register(TableEntry table) {
		registry.put(table.tableId, table);
	}

	public static void cinitclone() {
		StringCodec.decode("3E26252E7C78");
		registry = new ObjectTable();
	}

	public static void clears() {
		registry = null;
	}
}
