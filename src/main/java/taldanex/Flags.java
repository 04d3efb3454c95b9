/*
 * Pairs a byte type tag with an int value, both publicly mutable.
 */
package taldanex;

public final class Flags{
	public byte type;
	public int value;
}
