/*
 * Plain mutable holder for a type byte, a length and one data byte.
 */
package taldanex;

public final class Header {
    public byte type;
    /**
     * Java short is signed, so lengths above 32767 read as negative.
     */
    public short length;
    public byte data;
}
