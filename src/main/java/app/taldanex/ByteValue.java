package app.taldanex;

public final class ByteValue {
  public int index;

  /**
   * Only kind is kept; the widened byte leaves index within -128..127.
   */
  public ByteValue(byte kind, short width, short height, String label, String tag, byte level) {
    index = kind;
  }
}
