// Stand-in for the game client's interface of channel states (host code).
package taldanex;

public interface StateView {
}
