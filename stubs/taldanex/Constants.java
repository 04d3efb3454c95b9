// Stand-in for the game client's constants (host code): the prefix of its record-store names.
package taldanex;

public class Constants {
    public static String prefix = "";
}
