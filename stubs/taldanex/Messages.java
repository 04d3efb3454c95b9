// Stand-in for the game client's message texts (host code): the text shown when a row is empty.
package taldanex;

public class Messages {
    public static String message = "Empty field";
}
