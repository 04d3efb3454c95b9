package taldanex;

public final class ItemSlots {
  /**
   * Exposed directly; this class enforces no length or null rules.
   */
  public Item[] slots;
}
