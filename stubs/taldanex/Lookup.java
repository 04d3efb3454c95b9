// Stand-in for the game client's interface of item auras (host code).
package taldanex;

public interface Lookup {
}
