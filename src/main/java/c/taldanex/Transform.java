package c.taldanex;

import taldanex.StringCodec;

import unnamed.Static;
import taldanex.CacheOwner;
import taldanex.LabelTable;
import taldanex.TextUtil;

public final class Transform {
    public byte mode;
    public int amount;
    public LabelTable template;
    private static int[] steps;

    public final String label() {
        // Needs template set; the no-argument constructor leaves it null.
        return TextUtil.compose(template.label, StringCodec.decode("4B"), String.valueOf(amount));
    }

    public Transform() {
    }

    /**
     * Example: index 22 with value 5 becomes entries[6] with amount 5000; other indices pass
     * through unchanged.
     */
    public Transform(int index, int value) {
        // indices steps[0] and steps[3] are remapped to steps[1] and steps[4], with the value scaled by steps[2]
        if (index == steps[0]) {
            index = steps[1];
            value *= steps[2];
        }
        if (index == steps[3]) {
            index = steps[4];
            value *= steps[2];
        }
        amount = value;
        template = CacheOwner.getInstance().entries[index];
    }

    public static void initStatics() {
        steps = new int[5];
        steps[0] = 22;
        steps[1] = 6;
        steps[2] = 1000;
        steps[3] = 23;
        steps[4] = 7;
    }

    public static void clearStatics() {
        // Until initStatics runs again, the two-argument constructor throws NullPointerException.
        steps = null;
    }

    static {
        Static.regClass(133);
        initStatics();
    }
}
