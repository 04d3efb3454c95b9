package c.taldanex;

/**
 * Plain mutable record; nothing here validates or links code, label, enabled and name.
 */
public final class CodeLabel
{
	public short code;
	public String label;
	public boolean enabled;
	public String name;
}
