package app.taldanex;

import taldanex.Controller;

public final class Worker extends Thread
{
    public final void run()
    {
        try
        {
        	// Keep updating until the engine signals it has stopped
        	while (!Controller.stopped)
			{
				// Any exception thrown here ends the loop and the thread with no further updates.
				Controller.getInstance().tick();
			}
        }
        catch (final Exception ex) { }
    }
}
