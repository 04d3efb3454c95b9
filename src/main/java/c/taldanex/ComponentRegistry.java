package c.taldanex;

import taldanex.StringCodec;

import unnamed.Static;

public final class ComponentRegistry{
	public static ShortKeyMap registry;
	
	static{
		Static.regClass(27);
		ComponentRegistry.cinitclone();
	}
	
	public static ComponentEntry lookup(final short shortOne){
		return (ComponentEntry)ComponentRegistry.registry.get(shortOne);
	}
	
	public static void register(final ComponentEntry entry){
		ComponentRegistry.registry.put(entry.key, entry);
	}
	
	public static void cinitclone(){
		// result is not used
		StringCodec.decode("3E26252E7C78");
		ComponentRegistry.registry = new ShortKeyMap();
	}
	
	/**
	 * Afterwards lookup and register throw NullPointerException until cinitclone() creates a new,
	 * empty registry.
	 */
	public static void clears(){
		ComponentRegistry.registry = null;
	}
}
