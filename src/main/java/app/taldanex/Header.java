package app.taldanex;

/**
 * Plain data holder whose byte fields hold only -128 to 127.
 */
public final class Header {
  public byte id;
  public byte flags;
  public byte mode;
  public byte size;
  public String name;
  public Block block;
  public int code;
}
