/*
 * Tests the reconnect gate, the return-to-zone runner and the periodic self action, each run by a
 * background loop and switched on and off by a static flag that the test sets and clears. Private
 * counters and time stamps are read and written by reflection through setStatic and getStatic.
 * stuckOnLogin puts the host on its select view with the connect flag stuck and zeroes the
 * counters, so each test counts from a known state.
 */
package taldanex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Vector;

import org.junit.Test;

import main.Emulator;
import main.FrameProcessor;

/** The background watchdogs, driven by the started MIDlet's game loop or started as the menu does. */
public class WatchdogTest {
    /** Sets a private static field of the program (its counters and time stamps). */
    static void setStatic(Class c, String name, Object value) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    static Object getStatic(Class c, String name) {
        try {
            Field f = c.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(null);
        } catch (Exception e) {
            // Wrapping the checked reflection exceptions lets getStatic be called inside waitFor's
            // lambdas.
            throw new RuntimeException(e);
        }
    }

    /** The host is on its select (login) view with the connect flag stuck. */
    private static StartScreen stuckOnLogin() throws Exception {
        StartScreen start = new StartScreen();
        FrameProcessor.startView = start;
        FrameProcessor.selectView = new Object();
        FrameProcessor.currentView = FrameProcessor.selectView;
        ClientState.connecting = true;
        Session.active = true;
        Session.restarts = 0;
        // The queue's clear and reset counts and the cache's reset count are zeroed so each assert
        // counts one test's calls.
        DataStore.getQueue().clears = DataStore.getQueue().resets = DataStore.getCache().resets = 0;
        return start;
    }

    @Test
    public void reconnectResetsAndRestartsTheSessionAtTheThirtiethCheckOnlyWhenOn() throws Exception {
        Emulator.start();
        StartScreen start = stuckOnLogin();
        // With the gate still off, the counter stays at 29 and no restart happens.
        setStatic(TimedGate.class, "counter", 29); // 29 one-second checks already counted
        Thread.sleep(300);
        assertEquals(0, Session.restarts);
        assertEquals(29, getStatic(TimedGate.class, "counter"));
        TimedGate.enabled = true;
        // With the gate on, the next check is the 30th: the session restarts, the start view
        // becomes current, the flag clears, the queue and cache are reset once and the counter
        // goes back to 0.
        Emulator.waitFor(() -> Session.restarts > 0);
        TimedGate.enabled = false;
        assertSame(start, FrameProcessor.currentView);
        assertFalse(ClientState.connecting);
        assertEquals(1, DataStore.getQueue().clears);
        assertEquals(1, DataStore.getQueue().resets);
        assertEquals(1, DataStore.getCache().resets);
        assertEquals(0, getStatic(TimedGate.class, "counter"));
    }

    @Test
    public void reconnectCountsOneCheckPerSecond() throws Exception {
        Emulator.start();
        stuckOnLogin();
        setStatic(TimedGate.class, "counter", 0);
        TimedGate.enabled = true;
        // The counter reaches 1, is still 1 600 ms later, then reaches 2, so it counts one check
        // per second.
        Emulator.waitFor(() -> (Integer) getStatic(TimedGate.class, "counter") == 1);
        Thread.sleep(600);
        assertEquals(1, getStatic(TimedGate.class, "counter"));
        Emulator.waitFor(() -> (Integer) getStatic(TimedGate.class, "counter") == 2);
        TimedGate.enabled = false;
        assertEquals(0, Session.restarts);
    }

    @Test
    public void reconnectReopensTheStartViewWhenIdleThereInState2() throws Exception {
        Emulator.start();
        StartScreen start = stuckOnLogin();
        // Idle on the start view in session state 2 while paused, the gate reopens the start view
        // once, prepares one frame and unpauses, with no restart.
        ClientState.connecting = false;
        FrameProcessor.currentView = start;
        Session.state = 2;
        Options.paused = true;
        int prepared = FrameProcessor.prepared;
        TimedGate.enabled = true;
        Emulator.waitFor(() -> start.refreshes > 0);
        TimedGate.enabled = false;
        Session.state = 0;
        assertEquals(1, start.opens);
        assertEquals(prepared + 1, FrameProcessor.prepared);
        assertFalse(Options.paused);
        assertEquals(0, Session.restarts);
    }

    @Test
    public void returnToZoneAsksForTheRecordedZoneEachSecondOnTheSameMapOnly() throws Exception {
        Emulator.start();
        Vector requests = HeroService.requests;
        GameState.currentStage = 4;
        GameState.currentHeroId = 2;
        // What the menu does when the flag goes on
        assertTrue(HeroRunner.recordPlace());
        HeroRunner.running = true;
        new Thread(new HeroRunner()).start();
        // The hero id changes after recording, yet the requests still name hero 2, the recorded
        // one.
        GameState.currentHeroId = 3;
        Emulator.waitFor(() -> requests.size() == 1);
        long first = System.currentTimeMillis();
        Emulator.waitFor(() -> requests.size() == 2);
        // More than 800 ms between the first two requests fits one request per second.
        assertTrue(System.currentTimeMillis() - first > 800);
        assertEquals("refreshHero 2", requests.elementAt(1));
        // After the stage changes, the 100 ms pause lets a pass already under way finish before
        // the count is taken; no request follows in the next 1.5 s.
        GameState.currentStage = 5;
        Thread.sleep(100);
        int asked = requests.size();
        Thread.sleep(1500);
        HeroRunner.running = false;
        assertEquals(asked, requests.size());
    }

    @Test
    public void periodicActionSendsItsThreeRequestsAtMostOnceIn44Seconds() throws Exception {
        Emulator.start();
        Vector requests = GameController.requests;
        // The saved mode is 3; the action's three requests set mode 7, send the message, then set
        // mode 3 again.
        Hero.getMain().profile.settings.mode = 3;
        SelfAction.ready = true;
        Emulator.waitFor(() -> requests.size() >= 3);
        Thread.sleep(300);
        assertEquals(3, requests.size());
        assertEquals("setMode 7", requests.elementAt(0));
        assertEquals("sendMessage [] [" + Hero.getMain() + "] -1", requests.elementAt(1));
        assertEquals("setMode 3", requests.elementAt(2));
        // lastTime set 43 s back brings no new requests; at 44 s back the three are sent again,
        // making 6.
        setStatic(SelfAction.class, "lastTime", System.currentTimeMillis() - 43000);
        Thread.sleep(300);
        assertEquals(3, requests.size());
        setStatic(SelfAction.class, "lastTime", System.currentTimeMillis() - 44000);
        Emulator.waitFor(() -> requests.size() == 6);
        SelfAction.ready = false;
    }
}
