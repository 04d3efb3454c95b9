package c.taldanex;

/**
 * Has one abstract method, so a lambda can implement it.
 */
public interface Listener {
 void onEvent(
  final Event event
 );
}
