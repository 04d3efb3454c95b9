/*
 * Declares four int size getters, an active test and a paint call that takes no arguments.
 */
package app.taldanex;

public interface Counter
{
	public int getWidth();

	public boolean isActive();

	public int getHeight();

	public int getDepth();

	public int getSpan();

	public void paint();
}
