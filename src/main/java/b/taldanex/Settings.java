/*
 * Mutable holder for a name, a label, a level and two flags.
 */
package b.taldanex;

public final class Settings {
    public boolean enabled;
    public String label;
    public int level;
    public String name;
    public boolean visible;
}
