/*
 * Pairs a public Item array with a separate public int count field.
 */
package app.taldanex;

import taldanex.Item;

public final class Buffer
{
	public int count;
	public Item[] items;
}
