// Stand-in for the game client's base class of the permutation tables (host code).
package taldanex;

public class BasePermutation {
}
