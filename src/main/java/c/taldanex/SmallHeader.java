package c.taldanex;

public final class SmallHeader {
  public byte kind;
  /**
   * Signed 16-bit, so a length above 32767 reads back negative.
   */
  public short length;
  public byte flags;
}
