/*
 * Subclasses Hashtable so that clear, remove and put are final, lock on the table, and pass
 * straight to Hashtable.
 */
package app.taldanex;

import java.util.Hashtable;

public final class SyncHashtable extends Hashtable
{
	public final synchronized void clear()
	{
		super.clear();
	}

	public final synchronized Object remove(Object key)
	{
		return super.remove(key);
	}

	/**
	 * Hashtable still throws NullPointerException for a null key or value.
	 */
	public final synchronized Object put(Object key, Object value)
	{
		return super.put(key,
						 value);
	}
}
