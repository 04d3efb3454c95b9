/*
 * Wraps one public Item array, which is null until a caller assigns it.
 */
package b.taldanex;

import taldanex.Item;

public final class PairTable {
    public Item[] pairs;
}
