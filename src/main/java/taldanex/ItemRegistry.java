package taldanex;

import unnamed.Static;

public final class ItemRegistry{
	public static SyncTable table;
	
	static{ Static.regClass(90); initStatics(); }


	public static void initStatics(){
		StringCodec.decode("01010B0A1040545D18190F1355");
		table=new SyncTable(); 
	}

	public static Item get(short id){
		return (Item) table.get(id);
	}

	public static void put(Item item){
		table.put(item.id,
				item);
	}

	/**
	 * Once cleared, get and put throw NullPointerException until initStatics creates a new table.
	 */
	public static void clearStatics(){
		table=null;
	}

}
