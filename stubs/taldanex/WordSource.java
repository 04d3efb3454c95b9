// Stand-in for the game client's word-entry state (host code): the mode the dialog was opened in.
package taldanex;

public class WordSource {
    public static int kind;
}
