package taldanex;

public final class Slots {
  /**
   * Exposed directly; this class enforces no length or null rules.
   */
  public Item[] slots;
}
