/*
 * Runs a background loop that invokes a registry action once the frame processor shows its main or
 * map screen and the action is registered, with at most one invocation per second. The action key
 * is a string built from a static integer table. Static initialization fills the table, the key
 * and the active flag before getInstance can start the loop. Once the action fires, the active
 * flag is cleared and the loop keeps polling without acting.
 */
package app.taldanex;

import unnamed.Static;
import main.FrameProcessor;
import c.taldanex.ActionRegistry;

public final class PollThread
extends Thread {

    private static PollThread instance;
    /**
     * Starts at 0, so the first elapsed-time check passes at once.
     */
    private static long lastRun;
    private static boolean active;
    private static String actionKey;
    private static int[] table;

    static {
        Static.regClass(11);
        initFields();
    }

    private static void initTable() {
            // Entries double as flags and as byte indexes for actionKey: table[0] sets active and
            // also indexes byte 1, and table[2] indexes byte 0 and later clears active.
            table = new int[13];
            table[ 0] = 1;
            table[ 1] = 6;
            table[ 2] = 0;
            table[ 3] = 78;
            table[ 4] = 82;
            table[ 5] = 2;
            table[ 6] = 108;
            table[ 7] = 3;
            table[ 8] = 105;
            table[ 9] = 4;
            table[10] = 110;
            table[11] = 5;
            table[12] = 107;
    }

    public static void clearStatics(){}

    /**
     * The first call creates the instance and starts its run loop on a separate Thread that wraps
     * it, and later calls return the same object without starting another loop.
     */
    public static PollThread getInstance(){
        if(instance==null){
            instance = new PollThread();
            new Thread(instance).start();
        }
        return instance;
    }

    public static void initFields() {
    	initTable();
        // table[0] is 1, so the loop starts armed.
        active = table[ 0]!=0;
        // actionKey is assembled byte by byte from the table
        byte[] bytes = new byte[table[ 1]];
        // The array length is table[1], which is 6, and each of slots 0 to 5 is written exactly
        // once.
        bytes[table[ 2]] = (byte) table[ 3];
        bytes[table[ 0]] = (byte) table[ 4];
        bytes[table[ 5]] = (byte) table[ 6];
        bytes[table[ 7]] = (byte) table[ 8];
        bytes[table[ 9]] = (byte) table[10];
        bytes[table[11]] = (byte) table[12];
        actionKey = new String(bytes);
    }

    public final void run() {
        try {
            for(;;){
                if(
                    active && (
                        FrameProcessor.currentView == FrameProcessor.mainScreen ||
                        FrameProcessor.currentView == FrameProcessor.mapScreen
                    ) &&
                    ActionRegistry.find(actionKey) != null &&
                    System.currentTimeMillis() - lastRun >= 1000
                ){
                    // The timestamp is taken before invoking, so the next one-second window counts
                    // from the start of this call.
                    lastRun = System.currentTimeMillis();
            		ActionRegistry.invoke(actionKey);
                    // runs only once: table[2] is 0
                    active = table[ 2]!=0;
                }
                // An interruption during this sleep throws into the empty catch, which ends the
                // loop for good.
                Thread.sleep(100);
            }
        } catch(Exception e) {}
    }

}
