// Stand-in for the game client's notice line (host code): it keeps the text and kind it was last
// asked to show, and counts the calls so that the canvas shows each one anew.
package app.taldanex;

public class Notice {
    public static Notice current = new Notice();
    public String text;
    public int kind;
    public int shown;

    public void show(String text, int kind) {
        this.text = text;
        this.kind = kind;
        shown++;
    }
}
