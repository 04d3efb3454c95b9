package app.taldanex;

/**
 * Callback that receives an int and an object for each event.
 */
public interface Listener {
    void onEvent(int id, Object payload);
}
