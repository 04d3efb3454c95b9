/*
 * Holds a value and the CacheOwner entry chosen by id, remapping ids 22 and 23 to entries 6 and 7
 * with the value scaled by 1000, using a static table built when the class loads.
 */
package app.taldanex;

import taldanex.StringCodec;

import unnamed.Static;
import taldanex.CacheOwner;
import taldanex.LabelTable;
import taldanex.TextUtil;

public final class KeyTable
{

	private static int keys[];
	public int value;
	public LabelTable entry;
	public byte mode;

	public final String getLabel()
	{
		return TextUtil.compose(entry.label, StringCodec.decode("4B"), value + "");
	}

	public KeyTable()
	{
	}

	public KeyTable(int id, int value)
	{
		// Two ids are remapped to other entries with a scaled value
		if(id == keys[0])
		{
			id = keys[1];
			// For example, (22, 5) becomes entry 6 with value 5000.
			value *= keys[2];
		}
		if(id == keys[3])
		{
			id = keys[4];
			value *= keys[2];
		}
		this.value = value;
		// An id outside the bounds of the entries array throws here.
		entry = CacheOwner.getInstance().entries[id];
	}

	public static void initKeys()
	{
		keys = new int[5];
		keys[0] = 22;
		keys[1] = 6;
		keys[2] = 1000;
		keys[3] = 23;
		keys[4] = 7;
	}

	public static void clearStatics()
	{
		// After this, the two-argument constructor fails until initKeys runs again.
		keys = null;
	}

	static 
	{
		Static.regClass(133);
		initKeys();
	}
}
