// Stand-in for the game client's panel owner type (host code): the owner field type of Panel.
package taldanex;

public class PanelOwner {
}
