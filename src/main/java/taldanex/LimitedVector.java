/*
 * Extends Vector so that adding or inserting an element first prints a warning when the current
 * size is already above a limit shared by all instances. The warning includes the instance's
 * label. The limit sits in a one-element static array, which the static initializer sets to 1000
 * through initStatics. The other overrides only delegate to Vector under synchronized.
 */
package taldanex;

import java.util.Vector;

import unnamed.Static;

public class LimitedVector extends Vector {
    private String label;
    /**
     * Shared by every instance; only element 0 is read.
     */
    private static int[] limit;

    public synchronized boolean removeElement(final Object obj) {
        return super.removeElement(obj);
    }

    public synchronized void addElement(final Object obj) {
        // Warn once the vector has grown past the configured size limit
        if (this.size() > LimitedVector.limit[0]) {
            // Size is checked before the add, so at size 1000 nothing prints, while at 1001 the
            // warning prints and then the element is stored.
            System.out.println(StringCodec.decode("1409121B4C484D4C1409121B4C484D4C1409121B4C484D4C1409121B4C484D4C1409121B4C484D4C1409121B") + this.label + StringCodec.decode("481B1B0A0D14") + this.size());
        }
        super.addElement(obj);
    }

    public synchronized void removeElementAt(final int index) {
        super.removeElementAt(index);
    }

    public synchronized void insertElementAt(final Object obj, final int index) {
        if (this.size() > LimitedVector.limit[0]) {
            System.out.println(StringCodec.decode("1409121B4C484D4C1409121B4C484D4C1409121B4C484D4C1409121B4C484D4C1409121B4C484D4C1409121B") + this.label + StringCodec.decode("481B1B0A0D14") + this.size());
        }
        // The warning can print even when Vector then rejects an index larger than the size.
        super.insertElementAt(obj, index);
    }

    public LimitedVector(final String label) {
        // The label is used only in the warning text.
        this.label = label;
    }

    private LimitedVector() {
    }

    /**
     * Both add paths read limit[0], so they throw after clearStatics() nulls it, until this runs again.
     */
    public static void initStatics() {
        (LimitedVector.limit = new int[1])[0] = 1000;
    }

    public synchronized void removeAllElements() {
        super.removeAllElements();
    }

    public static void clearStatics() {
        LimitedVector.limit = null;
    }

    static {
        Static.regClass(84);
        initStatics();
    }
}
