// Stand-in for the game client's travel service (host code): it records each request (name and
// arguments) in requests.
package c.taldanex;

import java.util.Vector;

public class TravelController {
    private static TravelController instance = new TravelController();
    public static Vector requests = new Vector();

    public static TravelController getInstance() {
        return instance;
    }

    public void open() {
        requests.addElement("open");
    }

    public void openExpanded() {
        requests.addElement("openExpanded");
    }

    public void prepare(int depth) {
        requests.addElement("prepare " + depth);
    }

    public void write(short depth, byte mode) {
        requests.addElement("write " + depth + " " + mode);
    }
}
