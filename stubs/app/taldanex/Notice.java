// Stand-in for the game client's notice line (host code): it keeps the text and kind it was last
// asked to show.
package app.taldanex;

public class Notice {
    public static Notice current = new Notice();
    public String text;
    public int kind;

    public void show(String text, int kind) {
        this.text = text;
        this.kind = kind;
    }
}
