// Stand-in for the game client's button / menu item (host code): a label, the handler it calls
// back, the id and payload it passes, and its place on the screen.
package taldanex;

public class Button {
    public String label;
    public Object handler;
    public int id;
    public Object payload;
    public int x, y;

    public Button(String label, Object handler, int id, Object payload) {
        this.label = label;
        this.handler = handler;
        this.id = id;
        this.payload = payload;
    }
}
