// Stand-in for the game client's character (host code): the own character and the fields the
// program reads from it, set by a run or a test.
package taldanex;

public class Hero {
    private static Hero main = new Hero();

    public static Hero getMain() {
        return main;
    }

    /** The characters on the map, in drawing order (the canvas draws them). */
    public static java.util.Vector characters = new java.util.Vector();
    public int x, y;
    public int width, height, state;
    /** The companion is present. */
    public boolean ready;
    public long hp, mp;
    public int attack, defense, speed, exp, expToLevel;
    public final Data data = new Data();

    public Data getData() {
        return data;
    }

    public static class Data {
        public String name;
    }

    /** The character's profile; its settings hold the character's own mode. */
    public Profile profile = new Profile();

    public static class Profile {
        public ProfileSettings settings = new ProfileSettings();
    }

    public static class ProfileSettings {
        public int mode;
    }
}
