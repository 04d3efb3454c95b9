/*
 * Plain mutable holder for short values and short arrays, exposed as public fields with no methods
 * or checks.
 */
package c.taldanex;

public final class ShortPack {
	public short code;
	public short[][] matrix;
	public short[] values;
	public short[][] grid;
	public short limit;
	public short[] buffer;
	public short[] extra;
	public int count;
	public short[] tail;
}
