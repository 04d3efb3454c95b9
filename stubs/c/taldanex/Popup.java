// Stand-in for the game client's travel popup (host code): it keeps where and for which exit it
// was last asked to show.
package c.taldanex;

public class Popup {
    public static int x;
    public static short id;
    public static int shown;

    public static void show(int atX, short exitId) {
        x = atX;
        id = exitId;
        shown++;
    }
}
