/*
 * Runs the item automation, the one-shot action and the travel step against the started MIDlet,
 * checking their effects through the recorded request lists (Network.requests,
 * TravelController.requests) and the ActionRegistry statics. Each automation test clears the
 * request list, sets its inputs in shared statics, turns one GameSettings flag on, lets the loop
 * act and turns the flag off again. The travel tests call TravelStep.update directly and read the
 * Popup and Notice statics it sets.
 */
package c.taldanex;

import taldanex.GameSettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Vector;

import org.junit.Test;

import main.Emulator;
import main.FrameProcessor;
import taldanex.GameState;

/** Item automation, the one-shot action and the travel step, in the started MIDlet. */
public class WatchdogItemTest {
    /**
     * Builds one pool entry; the give test relies on kind, code and level to decide whether an
     * entry is an open request from another member, and expects the tag back in the sent request.
     */
    private static Pool request(int kind, int code, int level, int tag) {
        Pool p = new Pool();
        p.kind = kind;
        p.code = code;
        p.level = level;
        p.tag = tag;
        return p;
    }

    /**
     * A registry slot or cell that holds an item with the given tag and weight.
     */
    private static Registry.Place place(int tag, int weight) {
        Registry.Place p = new Registry.Place();
        p.item.tag = tag;
        p.weight = weight;
        return p;
    }

    /** Lets the game loop reach frame 200 (a multiple of both 100 and 200). */
    private static void toFrame200() throws InterruptedException {
        // One short of 200, so the loop's next step lands on a frame where checks due every 100
        // and every 200 frames both run; 200 ms gives the loop time to reach it.
        FrameProcessor.tick = 199;
        Thread.sleep(200);
    }

    @Test
    public void itemRequestGoesOutOnceIn301Seconds() throws Exception {
        Emulator.start();
        Network.requests.removeAllElements();
        GameSettings.levelOn = true;
        // Waits for the first request, then 300 ms more, so any repeat within that time would show
        // up in the list.
        Emulator.waitFor(() -> Network.requests.size() > 0);
        Thread.sleep(300);
        GameSettings.levelOn = false;
        assertEquals("[send 1 null -1]", Network.requests.toString());
    }

    @Test
    public void giveAnswersTheFirstOpenRequestOfAnotherMember() throws Exception {
        Emulator.start();
        Network.requests.removeAllElements();
        Registry.getState().limit = 7;
        Pool.entries.addElement(request(0, 2, 1, 11)); // no request
        Pool.entries.addElement(request(3, 7, 1, 22)); // own
        Pool.entries.addElement(request(3, 2, 3, 33)); // filled
        Pool.entries.addElement(request(3, 2, 1, 44));
        Pool.entries.addElement(request(3, 5, 0, 55));
        GameSettings.scoreOn = true;
        Emulator.waitFor(() -> Network.requests.size() > 0);
        GameSettings.scoreOn = false;
        Pool.entries.removeAllElements();
        // Only the first open request, tag 44, is answered; 55 comes after it and gets no send.
        assertEquals("sendEntry 44", Network.requests.elementAt(0));
        assertEquals(-1, Network.requests.indexOf("sendEntry 55"));
    }

    @Test
    public void collectFetchesFromStorageAndSendsAction4OnItsMapsAndFrames() throws Exception {
        Emulator.start();
        Network.requests.removeAllElements();
        // Stage 22 is a map on which collection runs.
        GameState.currentStage = 22;
        Registry.getState().slots = new Registry.Place[] {place(6, 15), null, place(5, 30)};
        Registry.getState().cells = new Registry.Place[] {null, place(5, 1), place(6, 1)};
        Audio.getPlayer().bonus.count = 1;
        Audio.level = 12;
        GameSettings.countOn = true;
        toFrame200();
        GameSettings.countOn = false;
        // The fetch from storage comes first, then the level and the action-4 pair, in that order.
        assertEquals("[sendCell 1 2, sendLevel 4, sendPair 4 0 0]", Network.requests.toString());
    }

    @Test
    public void collectSendsNothingWithAFullBagAtLevel10OrOnAnotherMap() throws Exception {
        Emulator.start();
        Network.requests.removeAllElements();
        Registry.getState().cells = new Registry.Place[] {place(6, 1)};
        Audio.getPlayer().bonus.count = 1;
        Audio.level = 10;
        GameSettings.countOn = true;
        GameState.currentStage = 21;
        // These slots make the bag full at level 10, so nothing is fetched on stage 21.
        Registry.getState().slots = new Registry.Place[] {place(6, 12), place(6, 8)};
        toFrame200();
        Audio.level = 1;
        // Level 1 leaves room in the bag, but stage 20 is another map, so nothing is sent either.
        GameState.currentStage = 20;
        toFrame200();
        GameSettings.countOn = false;
        assertEquals(0, Network.requests.size());
    }

    @Test
    public void oneShotActionFiresOnceOnTheMainOrMapViewWhenTheActionExists() throws Exception {
        Emulator.start();
        // Separate objects, so the view check depends on identity with the main or the map screen.
        FrameProcessor.mainScreen = new Object();
        FrameProcessor.mapScreen = new Object();
        FrameProcessor.currentView = new Object();
        Thread.sleep(200);
        // Cleared once the loop has settled; 300 ms later it is still null, because no action is
        // looked up on a view that is neither screen.
        ActionRegistry.lastFound = null;
        Thread.sleep(300);
        assertNull(ActionRegistry.lastFound);
        FrameProcessor.currentView = FrameProcessor.mainScreen;
        Emulator.waitFor(() -> ActionRegistry.lastFound != null);
        // The action is looked up but not invoked while it is missing from ActionRegistry.actions.
        Thread.sleep(200);
        assertEquals(0, ActionRegistry.invoked.size());
        // Registering the looked-up action lets a later frame invoke it once.
        ActionRegistry.actions.put(ActionRegistry.lastFound, new Object());
        Emulator.waitFor(() -> ActionRegistry.invoked.size() == 1);
        FrameProcessor.currentView = FrameProcessor.mapScreen;
        // More than a second on the map view still leaves one invocation: the action fires once,
        // not once per view.
        Thread.sleep(1300);
        assertEquals(1, ActionRegistry.invoked.size());
    }

    /**
     * A table entry spanning left to right, with the name parts that make up its key, its id cast
     * to short, and whether it has children.
     */
    private static TableEntry exit(int left, int right, int id, boolean children, String... parts) {
        TableEntry e = new TableEntry();
        e.sequence = new Sequence();
        e.sequence.parts = parts;
        e.left = left;
        e.right = right;
        e.id = (short) id;
        e.children = children;
        return e;
    }

    /**
     * Empties the shared table, the travel requests and the popup count so that each travel test
     * starts from nothing.
     */
    private static void noExits() {
        Table.entries.removeAllElements();
        TravelController.requests.removeAllElements();
        Popup.shown = 0;
    }

    @Test
    public void travelStepShowsTheNamedExitOrSendsTheDirectRequest() throws Exception {
        Emulator.start();
        noExits();
        Vector requests = TravelController.requests;
        Table.width = 400;
        // The step's first argument indexes these keys: key 0, "old gate", matches the entry with
        // parts "old" and "gate" (id 7), not the one with "old" alone.
        Table.keys = new String[] {"old gate", "nowhere", "dead end"};
        Table.entries.addElement(exit(300, 310, 9, false, "old"));
        Table.entries.addElement(exit(100, 200, 7, false, "old", "gate"));
        Table.entries.addElement(exit(100, 200, -1, false, "dead", "end"));
        new TravelStep(0, -1, -1).update();
        // The popup sits at the middle of the matched span: (100 + 200) / 2 = 150.
        assertEquals(150, Popup.x);
        assertEquals(7, Popup.id);
        assertEquals("[open]", requests.toString());
        // Keys 1 and 2 show no popup: shown stays at the one from key 0, and the notice holds a
        // fixed text afterwards.
        new TravelStep(1, -1, -1).update();
        new TravelStep(2, -1, -1).update();
        assertEquals(1, Popup.shown);
        assertEquals("2BB6DD475CD58AA7015516868A9748101A14", app.taldanex.Notice.current.text);
        // With a target given, the steps send requests instead of opening the popup; these two add
        // only prepare 3 and write 3 2.
        new TravelStep(0, 3, 2).update();
        new TravelStep(0, 3, -1).update();
        assertEquals("[open, prepare 3, write 3 2]", requests.toString());
    }

    @Test
    public void travelPopupStaysInsideTheWidthAndOpensExpandedForChildren() throws Exception {
        Emulator.start();
        noExits();
        Table.width = 400;
        Table.keys = new String[] {"a", "b"};
        Table.entries.addElement(exit(10, 50, 1, true, "a"));
        Table.entries.addElement(exit(300, 380, 2, false, "b"));
        new TravelStep(0, -1, -1).update();
        // Spans near the left and right edges give x 15 and 385 rather than their centres 30 and
        // 340.
        assertEquals(15, Popup.x);
        // An entry with children is opened expanded instead of with the plain open.
        assertEquals("openExpanded", TravelController.requests.lastElement());
        new TravelStep(1, -1, -1).update();
        assertEquals(385, Popup.x);
    }
}
