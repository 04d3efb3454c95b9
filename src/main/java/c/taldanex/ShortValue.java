/*
 * Holds a single short in a public field, set at construction and freely reassignable afterward.
 */
package c.taldanex;

public final class ShortValue
{
    public short value;
    
    public ShortValue(final short value) {
        super();
        this.value = value;
    }
}
