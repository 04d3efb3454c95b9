// Stand-in for the game client's texts (host code): the names of record types 0, 1 and 2, set by a
// run or a test.
package taldanex;

public class Texts {
    public static String HUNGER, BLOBBER, HERO;
}
