package app.taldanex;

import taldanex.Group;

import taldanex.Bounds;

import taldanex.Node;

public final class Route {
  public Node shape;
  public Bounds tile;
  public boolean visible;
  public int index;
  public Group parent;

  public final int getValue() {
    // Needs non-null parent and index inside parent.items, or this throws.
    return parent.items[index].value;
  }
}
