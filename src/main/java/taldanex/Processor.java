/*
 * Contract for handling string key-value pairs through process, plus a no-argument reset.
 */
package taldanex;

public interface Processor {
    public void process(String key, String value);
    public void reset();
}
