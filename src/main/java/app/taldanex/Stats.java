/*
 * Plain mutable holder of thirteen public int fields with no logic; each field starts at zero
 * until a caller sets it.
 */
package app.taldanex;

public final class Stats {
  public int left;
  public int top;
  public int right;
  public int bottom;
  public int margin;
  public int padding;
  public int gap;
  public int spacing;
  public int offset;
  public int limit;
  public int maxValue;
  public int minValue;
  public int total;
}
