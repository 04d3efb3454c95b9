/*
 * A contract whose implementers accept string pairs and can be reset.
 */
package b.taldanex;

public interface Handler {
    void handle(String s1, String s2);
    void reset();
}
