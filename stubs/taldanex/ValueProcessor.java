// Stand-in for the game client's consumer of short tables (host code) that the server-message
// reader fills: it records each call (name and arguments).
package taldanex;

import java.util.Vector;

public class ValueProcessor {
    private static ValueProcessor instance;
    /** Each call as Object[] {name, arguments...}. */
    public static Vector calls = new Vector();

    public static ValueProcessor getInstance() {
        if (instance == null) {
            instance = new ValueProcessor();
        }
        return instance;
    }

    public void process(short[] values, byte mode, int offset, short step) {
        calls.addElement(new Object[] {"process", values, new Byte(mode), new Integer(offset), new Short(step)});
    }

    public void process(short[] values) {
        calls.addElement(new Object[] {"process", values});
    }
}
