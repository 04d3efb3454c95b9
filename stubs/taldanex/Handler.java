// Stand-in for the game client's text host (host code) that opens the native text box: it keeps
// the text the box hands back and its full-screen flag.
package taldanex;

public class Handler {
    public String text;
    public boolean fullScreen;

    public void onConfirm(String text) {
        this.text = text;
    }
}
