// Stand-in for the game client's task base class (host code): a task that can be finished; it records
// how often.
package taldanex;

public class BaseTask {
    public int finished;

    public void finish() {
        finished++;
    }
}
