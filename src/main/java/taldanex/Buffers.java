/*
 * Holds one byte array and two short arrays; every field starts null.
 */
package taldanex;

public final class Buffers {

	public byte[] bytes;
	public short[] shorts;
	public short[] table;

}
