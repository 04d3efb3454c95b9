/*
 * Mutable pair of ints, both 0 until assigned.
 */
package taldanex;

public final class IntPair {
	public int first;
	public int second;
}
