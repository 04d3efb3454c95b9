/*
 * Mutable record of a string key and value, an enabled flag and a short level.
 */
package taldanex;

public final class Config {
    public String key, value;
    public boolean enabled;
    public short level;
}
