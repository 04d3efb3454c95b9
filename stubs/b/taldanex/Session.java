// Stand-in for the game client's session values (host code): user, server and version.
package b.taldanex;

public class Session {
    public static String userName, serverName;
    public static int version;
}
