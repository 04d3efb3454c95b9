// Stand-in for the game client's current task context (host code): it records how often it was
// finished.
package taldanex;

public class TaskContext {
    private static TaskContext current = new TaskContext();
    public int finished;

    public static TaskContext getCurrent() {
        return current;
    }

    public void finish() {
        finished++;
    }
}
