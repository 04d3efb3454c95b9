// Stand-in for the game client's interface of drawable layouts (host code).
package taldanex;

public interface Drawable {
}
