// Stand-in for the game client's item-option template (host code): its text with a value marker.
package taldanex;

public class LabelTable {
    public String label;
}
