/*
 * Maps each TypeInfo's id to that instance in one shared static table, which register fills and
 * find reads; the table is built at class load and clearStatics and initStatics drop and rebuild
 * it.
 */
package b.taldanex;

import taldanex.StringCodec;
import taldanex.SyncTable;

import unnamed.Static;

public final class TypeRegistry {
	public static SyncTable registry;

	static {
		Static.regClass(27);
		initStatics();
	}

	public static TypeInfo find(final short id) {
		return (TypeInfo)TypeRegistry.registry.get(id);
	}

	public static void register(final TypeInfo info) {
		TypeRegistry.registry.put(info.id, info);
	}

	public static void initStatics() {
		StringCodec.decode("3E26252E7C78");
		// A new table replaces any earlier one, so every entry registered before a re-init is
		// lost.
		TypeRegistry.registry = new SyncTable();
	}

	public static void clearStatics() {
		// After this, find and register throw NullPointerException until initStatics() creates a
		// new table.
		TypeRegistry.registry = null;
	}
}
