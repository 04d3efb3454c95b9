/*
 * Wraps a single mutable short value, set by the constructor and publicly writable.
 */
package taldanex;

public final class ShortHolder
{
    public short score;
    
    public ShortHolder(short score)
    {
        this.score = score;
    }
}
