// Stand-in for the game client's interface of panel drawing steps (host code).
package taldanex;

public interface RenderStep {
}
