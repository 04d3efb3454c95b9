/*
 * Pairs a text string with an int id as public fields.
 */
package taldanex;

public final class Token{
	public String text;
	public int id;
}
