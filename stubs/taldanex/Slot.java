// Stand-in for the game client's slot entry type (host code), the element type of
// RecordStoreHelper's unused slot array; nothing in the program reads its members.
package taldanex;

public class Slot {
}
