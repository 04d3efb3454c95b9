/*
 * Plain mutable holder of five public int fields, with no logic.
 */
package c.taldanex;

public final class Layout {
 public int margin;
 public int left;
 public int right;
 public int bottom;
 public int top;
}
