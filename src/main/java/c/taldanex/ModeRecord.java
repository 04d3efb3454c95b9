package c.taldanex;

import taldanex.Item;

import unnamed.Static;

public final class ModeRecord {
  public int mode;
  public int offset;
  public String name;
  public Item[] items;
  public int index;
  public String label;
  public int size;
  public byte flag;

  // Lookup table for the mode checks, filled by initStatics() and released by clearStatics()
  private static int[] states;

  public ModeRecord() {
    super();
  }

  /**
   * True only when mode is 2. After clearStatics(), every check throws NullPointerException until
   * initStatics() runs again.
   */
  public final boolean isMode2() {
    if (mode == states[0]) {
      return states[1] != 0;
    } else {
      return states[2] != 0;
    }
  }

  /**
   * True only when mode is 4.
   */
  public final boolean isMode4() {
    if (mode == states[4]) {
      return states[1] != 0;
    } else {
      return states[2] != 0;
    }
  }

  /**
   * True only when mode is 3.
   */
  public final boolean isMode3() {
    if (mode == states[3]) {
      return states[1] != 0;
    } else {
      return states[2] != 0;
    }
  }

  public static void initStatics() {
    states = new int[5];

    states[0] = 2;
    states[1] = 1;
    states[2] = 0;
    states[3] = 3;
    states[4] = 4;
  }

  public static void clearStatics() {
    states = null;
  }
  public String[] names;
  static {
    Static.regClass(113);

    initStatics();
  }
}
