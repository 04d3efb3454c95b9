/*
 * Wraps one short in a public mutable field so holders can update it in place.
 */
package app.taldanex;

public final class ValueHolder {
    public short value;

    public ValueHolder(short value) {
        super();
        this.value = value;
    }
}
