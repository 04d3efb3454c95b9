/*
 * Ties a node and its bounds to one item of a group.
 */
package taldanex;

public final class Binding {
	public Node entry;
	public Bounds bounds;
	public boolean visible;
	public int index;
	public Group owner;

	/**
	 * Reads the item at index in owner's items each call, so owner must be set first.
	 */
	public final int getValue() {
		return this.owner.items[this.index].value;
	}
}
