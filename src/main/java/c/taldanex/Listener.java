/*
 * Single-method callback taking a HeroEvent, so a lambda can implement it.
 */
package c.taldanex;

import taldanex.HeroEvent;

public interface Listener {
 void onEvent(
  final HeroEvent event
 );
}
