package c.taldanex;

public interface Callback {
    /**
     * Its single abstract method lets a lambda or method reference implement it.
     */
    void onEvent(int code, Object arg);
}
