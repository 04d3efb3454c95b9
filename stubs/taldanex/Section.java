// Stand-in for the game client's animation section (host code) named by the server-message reader:
// its key, and the shared empty section.
package taldanex;

public class Section {
    private static Section none = new Section();
    public int key;

    public static Section nullSection() {
        return none;
    }
}
