/*
 * Declares two methods an implementer must supply: one taking two strings, one taking no
 * arguments.
 */
package c.taldanex;

public interface Processor
{
	void onEvent(String eventType, String chainId);
	void reset();
}
