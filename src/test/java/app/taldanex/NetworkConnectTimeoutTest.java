/*
 * Checks the connect timeout that DelayedRunner runs for a Controller. A session that is still
 * enabled and busy is disabled, queued in Session.prepared and its payload passed to the handler.
 * A session whose enabled flag is left unset is left as it was.
 */
package app.taldanex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import main.Emulator;

public class NetworkConnectTimeoutTest {
    @BeforeClass
    public static void startMidlet() throws Exception {
        Emulator.start();
    }

    /** Runs the timeout as the host does, on its own thread; its code lets an interrupt cut the 20 s wait short. */
    private static void runWithoutTheWait(Controller controller) throws InterruptedException {
        // Interrupting right after start lets the runner skip its wait; join waits at most 1 s,
        // and the isAlive check fails the test if the runner is still going.
        Thread thread = new Thread(new DelayedRunner(controller));
        thread.start();
        thread.interrupt();
        thread.join(1000);
        assertFalse(thread.isAlive());
    }

    @Test
    public void aStillConnectingSessionIsReportedFailedThroughItsHandler() throws Exception {
        Controller controller = new Controller();
        controller.state.enabled = true;
        controller.state.busy = true;
        controller.state.payload = "4A";
        runWithoutTheWait(controller);
        assertSame(controller.state, Session.prepared.lastElement());
        assertTrue(Session.pending);
        assertFalse(controller.state.enabled);
        assertFalse(controller.state.busy);
        assertEquals("4A", Controller.Handler.handled.lastElement());
    }

    @Test
    public void aConnectedSessionIsLeftAlone() throws Exception {
        Controller controller = new Controller();
        controller.state.busy = true;
        // Sizes are taken first because these static lists keep entries from earlier tests, so
        // only growth is compared.
        int handled = Controller.Handler.handled.size(), prepared = Session.prepared.size();
        runWithoutTheWait(controller);
        assertTrue(controller.state.busy);
        assertEquals(handled, Controller.Handler.handled.size());
        assertEquals(prepared, Session.prepared.size());
    }
}
