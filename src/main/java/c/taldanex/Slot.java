/*
 * Public holder for an item array and a count that callers set.
 */
package c.taldanex;

import taldanex.Item;

public final class Slot {
    
    public Item[] items;
    // Count
    public int count;
}
