/*
 * Holds one byte array and two short arrays in public, mutable fields.
 */
package c.taldanex;

public final class Buffers {
    public byte[] bytes;
    public short[] firstShorts;

    public short[] secondShorts;
}
