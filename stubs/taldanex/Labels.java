// Stand-in for the game client's command labels (host code): the label of the text box's OK command.
package taldanex;

public class Labels {
    public static String OK = "OK";
}
