/*
 * Mutable pair of a byte code and an int index, without behavior.
 */
package b.taldanex;

public final class Tag {
public byte code;
public int index;
}
