// Stand-in for the game client's server request service for items (host code): it records each
// request (name and arguments) in requests.
package c.taldanex;

import java.util.Vector;

public class Network {
    private static Network instance = new Network();
    public static Vector requests = new Vector();

    public static Network instance() {
        return instance;
    }

    public void send(int kind, String text, int arg) {
        requests.addElement("send " + kind + " " + text + " " + arg);
    }

    public void sendEntry(int tag) {
        requests.addElement("sendEntry " + tag);
    }

    public void sendCell(byte kind, byte cell) {
        requests.addElement("sendCell " + kind + " " + cell);
    }

    public void sendLevel(int level) {
        requests.addElement("sendLevel " + level);
    }

    public void sendPair(int a, int b, int c) {
        requests.addElement("sendPair " + a + " " + b + " " + c);
    }
}
