// Stand-in for the game client's flag-holder type (host code): a parameter type of FlagSetter.
package taldanex;

public interface FlagHolder {
}
