package app.taldanex;

public final class Worker extends Thread
{
    public final void run()
    {
        try
        {
        	// Keep updating until the engine signals it has stopped
        	while (!Engine.stopped)
			{
				// Any exception thrown here ends the loop and the thread with no further updates.
				Engine.getInstance().update();
			}
        }
        catch (final Exception ex) { }
    }
}
