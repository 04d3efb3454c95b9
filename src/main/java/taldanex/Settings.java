/*
 * Holds four bytes, a label, a config and a size.
 */
package taldanex;

public final class Settings {
	public byte first;
	public byte second;
	public byte third;
	public byte fourth;
	public String label;
	public Config config;
	public int size;
}
