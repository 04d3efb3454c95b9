package taldanex;

import unnamed.Static;

public final class ItemRegistry{
	public static EntryTable table;
	
	static{ Static.regClass(90); cinitclone(); }


	public static void cinitclone(){
		StringCodec.decode("01010B0A1040545D18190F1355");
		table=new EntryTable(); 
	}

	public static Entry get(short id){
		return (Entry) table.get(id);
	}

	public static void put(Entry entry){
		table.put(entry.id,
				entry);
	}

	/**
	 * Once cleared, get and put throw NullPointerException until cinitclone creates a new table.
	 */
	public static void clears(){
		table=null;
	}

}
