package app.taldanex;

import taldanex.Group;

import taldanex.Bounds;

import taldanex.Node;

public final class Route {
  public Node shape;
  public Bounds tile;
  public boolean visible;
  public int count;
  public Group parent;

  public final int getIndex() {
    // Needs non-null parent and count inside parent.items, or this throws.
    return parent.items[count].value;
  }
}
