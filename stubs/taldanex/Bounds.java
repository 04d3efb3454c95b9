// Stand-in for the game client's bounds type (host code): a field type of Binding.
package taldanex;

public class Bounds {
}
