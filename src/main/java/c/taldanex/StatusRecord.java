/*
 * Plain mutable record of two flags, two strings and an integer level, with no methods.
 */
package c.taldanex;

public final class StatusRecord {
	public boolean enabled;
	public String name;
	public String label;
	public boolean locked;
	public int level;
}
