package taldanex;

public final class Entry {
  public int key;
  public int value;
  public int extra;

  /**
   * extra is not set here and stays 0 until assigned.
   */
  public Entry(int newKey, int newValue) {
    key = newKey;
    value = newValue;
  }
}
