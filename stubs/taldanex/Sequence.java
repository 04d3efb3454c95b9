// Stand-in for the game client's interface of task sequences (host code).
package taldanex;

public interface Sequence {
}
