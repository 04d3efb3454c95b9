/*
 * Holds three public int fields, x, y and z, with no behaviour.
 */
package taldanex;

public final class Stats{
	public int x;
	public int y;
	public int z;
}
