package c.taldanex;

import unnamed.Static;
import main.FrameProcessor;

public final class StateThread extends Thread {
	private static StateThread instance;
	private static long lastCheck;
	private static boolean running;
	private static int[] table;
	private static String actionKey;

	static {
		Static.regClass(11);
		initStatics();
	}

	private static void initTable() {
		table = new int[13];
		table[0] = 1;
		table[1] = 6;
		table[2] = 0;
		table[3] = 78;
		table[4] = 82;
		table[5] = 2;
		table[6] = 108;
		table[7] = 3;
		table[8] = 105;
		table[9] = 4;
		table[10] = 110;
		table[11] = 5;
		table[12] = 107;
	}

	public static StateThread getInstance() {
		if (instance == null) {
			instance = new StateThread();
			// The instance runs inside a wrapping Thread rather than being started itself; later
			// calls return it without starting another loop.
			new Thread(instance).start();
		}
		return instance;
	}

	public static void initStatics() {
		initTable();
		running = table[0] != 0;
		// Builds the action key from the table
		byte[] keyBytes = new byte[table[1]];
		keyBytes[table[2]] = (byte) table[3];
		keyBytes[table[0]] = (byte) table[4];
		keyBytes[table[5]] = (byte) table[6];
		keyBytes[table[7]] = (byte) table[8];
		keyBytes[table[9]] = (byte) table[10];
		keyBytes[table[11]] = (byte) table[12];
		actionKey = new String(keyBytes);
	}

	public static void clearStatics() {
	}

	public final void run() {
		try {
			while (true) {
				// The action fires only while a main or map screen is shown and its key is
				// registered; lastCheck starts at 0, so the first check passes at once.
				if (running
						&& (FrameProcessor.currentView == FrameProcessor.mainScreen
						|| FrameProcessor.currentView == FrameProcessor.mapScreen)
						&& ActionRegistry.find(actionKey) != null
						&& System.currentTimeMillis() - lastCheck >= 1000L) {

					lastCheck = System.currentTimeMillis();

					ActionRegistry.invoke(actionKey);
					// Runs only once
					running = table[2] != 0;
				}
				Thread.sleep(100L);
			}
		} catch (Exception e) {
			// Any exception, including an interrupt during sleep, ends the loop for good.
			return;
		}
	}
}
