/*
 * Holds two strings, a flag and a short weight, with no validation.
 */
package b.taldanex;

public final class Entry {
    public String title, description;
    public boolean active;
    public short weight;
}
