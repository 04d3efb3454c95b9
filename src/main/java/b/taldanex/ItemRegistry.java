package b.taldanex;

import taldanex.Item;
import taldanex.StringCodec;
import taldanex.SyncTable;

import unnamed.Static;

public final class ItemRegistry {
public static SyncTable items;
static{Static.regClass(90);
initStatics();}
public static void initStatics(){
StringCodec.decode("01010B0A1040545D18190F1355");
items=new SyncTable();
}
public static Item get(final short id){return(Item)items.get(id);}
public static void put(final Item item){items.put(item.id,item);}
/**
 * After this, get and put throw until initStatics() assigns a new table.
 */
public static void clearStatics(){items=null;}}
