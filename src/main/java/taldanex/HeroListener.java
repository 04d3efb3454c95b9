/*
 * Callback contract: an implementer receives HeroEvent updates through its single onUpdate method.
 */
package taldanex;

public interface HeroListener {
	public void onUpdate(HeroEvent event);
}
