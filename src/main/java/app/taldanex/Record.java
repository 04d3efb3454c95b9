/*
 * Mutable holder for a short code plus two byte fields, mode and tag.
 */
package app.taldanex;

public final class Record {
    public short code;
    public byte mode;
    public byte tag;
}
