package app.taldanex;

import taldanex.BaseTask;
import taldanex.Sequence;
import taldanex.TaskContext;

public final class ZoneTable extends BaseTask implements Sequence {

    // Their values are not given here: a run or test sets them.
    public static int[] SCOPE = new int[4];
    public BaseTask[] holder = new BaseTask[0];
    private static ZoneTable instance;

    public static ZoneTable getInstance() {
        return instance == null ? instance = new ZoneTable() : instance;
    }

    public final void refreshAll() {
        TaskContext.getCurrent().finish();
        // Only holder entries from SCOPE[3] onward are refreshed; earlier ones are skipped.
        for (int i = SCOPE[3]; i < holder.length; i++)
            holder[i].finish();
    }
}
