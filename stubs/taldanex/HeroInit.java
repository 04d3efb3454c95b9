// Stand-in for a game-client object the marker builds and drops (host code): it counts the builds.
package taldanex;

public class HeroInit {
    public static int built;

    public HeroInit() {
        built++;
    }
}
