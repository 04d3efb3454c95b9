// Stand-in for the game client's connect and login flags (host code), set by a run or a test.
package taldanex;

public class ClientState {
    public static boolean connecting, loggedIn;
}
