/*
 * Mutable holder for two Item arrays and two counts, without methods.
 */
package c.taldanex;

import taldanex.Item;

public final class Slots
{
	public int itemCount;
	public int otherCount;
	public Item[] items;
	public Item[] others;
}
