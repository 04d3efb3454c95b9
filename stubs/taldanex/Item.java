// Stand-in for the game client's item/template type (host code): the element type of the item
// tables, slots and registries.
package taldanex;

public class Item {
    public short id;
}
