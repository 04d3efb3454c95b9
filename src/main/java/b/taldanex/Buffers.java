/*
 * Holds two int bounds and two Item arrays as public mutable fields, with no checks.
 */
package b.taldanex;

import taldanex.Item;

public final class Buffers {
    public int start;
    public int end;
    public Item[] first;
    public Item[] second;
}
