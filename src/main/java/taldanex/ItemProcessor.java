package taldanex;

public final class ItemProcessor
        extends BaseTask
        implements Sequence {

    // The table's values are not known here: a run or test sets them.
    public static int[] offsets = new int[4];
    public BaseTask[] children = new BaseTask[0];
    private static ItemProcessor instance;

    /**
     * Creates the instance on first call, then returns that same one.
     */
    public static ItemProcessor getInstance() {
        if (instance == null) {
            instance = new ItemProcessor();
        }
        return instance;
    }

    public final void processChildren() {

        // The current context always finishes before any child does.
        TaskContext.getCurrent().finish();

        // Children before the offset stored at offsets[3] are skipped
        for (int i = offsets[3]; i < children.length; i++) {
            children[i].finish();
        }

    }
}
