/*
 * Plain mutable holder of four byte fields, a name, a Config and an int code, with no logic.
 */
package app.taldanex;

import taldanex.Config;

public final class Header {
  public byte id;
  public byte flags;
  public byte mode;
  public byte size;
  public String name;
  public Config block;
  public int code;
}
