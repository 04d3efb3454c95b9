/*
 * Plain data holder that pairs an int code with a byte type.
 */
package c.taldanex;

public final class Header {
    public int code;
    public byte type;
}
