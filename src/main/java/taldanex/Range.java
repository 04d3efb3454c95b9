package taldanex;

public final class Range {
  public int key;
  public int value;
  public int extra;

  /**
   * extra is not set here and stays 0 until assigned.
   */
  public Range(int newKey, int newValue) {
    key = newKey;
    value = newValue;
  }
}
