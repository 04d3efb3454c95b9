// Stand-in for the game client's item that carries an aura (host code): the listeners it updates.
package taldanex;

import java.util.Vector;

public class AuraHolder {
    public Vector listeners = new Vector();
}
