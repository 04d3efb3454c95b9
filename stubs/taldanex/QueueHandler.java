// Stand-in for the game client's network session (host code) that taldanex.QueueRunner writes to:
// its running and ready flags, set by a run or a test, and the messages it was given to write.
package taldanex;

import java.util.Vector;

public class QueueHandler {
    /** Every message handed to process, in the order it came. */
    public static Vector written = new Vector();
    public volatile boolean running, ready;

    public static void process(QueueHandler handler, Frame message) {
        written.addElement(message);
    }
}
