/*
 * Holds six public mutable fields, with no methods, defaults or validation.
 */
package app.taldanex;

public final class Settings {

    public int size;
    public String title;
    public int level;
    public String[][] table;
    public int count;
    public int state;
}
