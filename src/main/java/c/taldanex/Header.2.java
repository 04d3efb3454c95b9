package c.taldanex;

public final class Header {
  public byte kind;
  /**
   * Signed 16-bit, so a length above 32767 reads back negative.
   */
  public short length;
  public byte flags;
}
