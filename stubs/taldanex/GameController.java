// Stand-in for the game client's server request service for modes and messages (host code): it
// records each request (name and arguments) in requests.
package taldanex;

import java.util.Vector;

public class GameController {
    private static GameController instance = new GameController();
    public static Vector requests = new Vector();

    public static GameController getInstance() {
        return instance;
    }

    public void setMode(int mode) {
        requests.addElement("setMode " + mode);
    }

    public void sendMessage(Vector first, Vector second, int arg) {
        requests.addElement("sendMessage " + first + " " + second + " " + arg);
    }
}
