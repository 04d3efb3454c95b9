/*
 * Plain holder of public short values and arrays, filled and read directly by callers.
 */
package taldanex;

public final class ShortData
{
  public short count;
  public int flags;
  public short[] row;
  public short[] data;
  public short[][] tiles;
  public short[] extra;
  public short width;
  public short[][] grid;
  public short[] widths;
}
