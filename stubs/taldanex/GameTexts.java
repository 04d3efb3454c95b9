// Stand-in for the game client's text resources (host code): the text of the default notice.
package taldanex;

public class GameTexts {
    public static String noticeText = "";
}
