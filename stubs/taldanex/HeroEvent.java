// Stand-in for the game client's character event type (host code): a parameter type of the
// character listeners.
package taldanex;

public class HeroEvent {
}
