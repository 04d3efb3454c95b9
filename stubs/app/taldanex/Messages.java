// Stand-in for the game client's message-list texts (host code).
package app.taldanex;

public class Messages {
    public static String timeSuffix = "ago", timePrefix = "for", statusText = "waiting";
}
