package app.taldanex;

import taldanex.BaseTask;
import taldanex.Sequence;
import taldanex.TaskContext;

public final class ZoneTable extends BaseTask implements Sequence {

    // Their values are not given here: a run or test sets them.
    public static int[] offsets = new int[4];
    public BaseTask[] children = new BaseTask[0];
    private static ZoneTable instance;

    public static ZoneTable getInstance() {
        return instance == null ? instance = new ZoneTable() : instance;
    }

    public final void processChildren() {
        TaskContext.getCurrent().finish();
        // Only children from offsets[3] onward are finished; earlier ones are skipped.
        for (int i = offsets[3]; i < children.length; i++)
            children[i].finish();
    }
}
