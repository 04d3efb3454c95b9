package c.taldanex;

import taldanex.KeyTable;
import taldanex.StringCodec;
import taldanex.SyncTable;

import unnamed.Static;

public final class ComponentRegistry{
	public static SyncTable registry;
	
	static{
		Static.regClass(27);
		ComponentRegistry.initStatics();
	}
	
	public static KeyTable lookup(final short id){
		return (KeyTable)ComponentRegistry.registry.get(id);
	}
	
	public static void register(final KeyTable entry){
		ComponentRegistry.registry.put(entry.id, entry);
	}
	
	public static void initStatics(){
		// result is not used
		StringCodec.decode("3E26252E7C78");
		ComponentRegistry.registry = new SyncTable();
	}
	
	/**
	 * Afterwards lookup and register throw NullPointerException until initStatics() creates a new,
	 * empty registry.
	 */
	public static void clearStatics(){
		ComponentRegistry.registry = null;
	}
}
