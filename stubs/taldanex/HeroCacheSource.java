// Stand-in for the game client's interface of cache holders (host code).
package taldanex;

public interface HeroCacheSource {
}
