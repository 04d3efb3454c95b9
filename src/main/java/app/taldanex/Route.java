package app.taldanex;

public final class Route {
  public Shape shape;
  public Tile tile;
  public boolean visible;
  public int count;
  public Layer parent;

  public final int getIndex() {
    // Needs non-null parent and count inside parent.index, or this throws.
    return parent.index[count].weight;
  }
}
