// Stand-in for the game client's table-entry interface (host code): the element type of Tables.
package taldanex;

public interface TableEntry {
}
