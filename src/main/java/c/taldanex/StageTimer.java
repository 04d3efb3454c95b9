package c.taldanex;

import unnamed.Static;
import main.FrameProcessor;
import taldanex.ClientState;
import taldanex.DataStore;
import taldanex.Options;
import taldanex.Session;
import taldanex.StartScreen;

public final class StageTimer {

	public static boolean active;
	/**
	 * Tuning table used as constants: [0] and [1] double as false and true, [3] and [5] are waits
	 * in milliseconds, and [4] is the count that forces a screen switch.
	 */
	private static int[] config;

	private static long startTime;
	private static int delay;
	private static boolean waiting;
	private static int counter;

	/**
	 * Arms a wait of millis milliseconds; delay holds that length.
	 */
	private static void start(final int millis) {
		StageTimer.delay = millis;
		StageTimer.startTime = System.currentTimeMillis();
		StageTimer.waiting = (StageTimer.config[1] != 0);
	}

	static {
		Static.regClass(41);
		initStatics();
	}

	public static void clearStatics() {
	}

	private static void initConfig() {
		config = new int[8];
		config[0] = 0;
		config[1] = 1;
		config[2] = 2;
		config[3] = 2500;
		config[4] = 30;
		config[5] = 1000;
		config[6] = 100;
		config[7] = 3;
	}

	public static void update() {

		if (!active) {
			return;
		}

		// The wait started by start() is over once the given number of milliseconds has passed
		int waitOver = waiting && System.currentTimeMillis() - startTime >= delay ? config[1] : config[0];

		// Clearing waiting once the wait ends makes the block below run once per wait, until start()
		// re-arms it.
		if (waitOver != 0)
			waiting = (config[0] != 0);

		if (!waiting && Session.active) {

			if (FrameProcessor.currentView != FrameProcessor.startView
					&& FrameProcessor.currentView != FrameProcessor.selectView
					|| (!ClientState.connecting
						&& !ClientState.loggedIn
						&& !StartScreen.ready
						&& !Session.pending
						? config[0]
						: config[1]) != 0) {

				if (FrameProcessor.currentView == FrameProcessor.startView
						|| FrameProcessor.currentView == FrameProcessor.selectView) {

					// Counts 1000 ms checks made on these screens while a flag is still set; the
					// 30th, about 30 seconds, forces the start view and clears every flag.
					if ((counter += config[1]) >= config[4]) {
						counter = config[0];
						if (FrameProcessor.startView == null)
							FrameProcessor.startView = new StartScreen();
						FrameProcessor.showView(FrameProcessor.startView);
						DataStore.getQueue().clear();
						DataStore.getCache().reset();
						DataStore.getQueue().reset();
						ClientState.connecting = config[0] != 0;
						ClientState.loggedIn = config[0] != 0;
						StartScreen.ready = config[0] != 0;
						Session.pending = config[0] != 0;
						StartScreen.selection = (short) config[0];
						Session.restart();
					}

					start(config[5]);
				}
				// Off both screens nothing is re-armed, so waiting stays false and this check
				// repeats on every update.
				return;
			}

			counter = config[0];
			if (Session.state != config[2]) {

				Session.restart();

			} else {

				counter = config[0];

				Options.paused = config[0] != 0;
				FrameProcessor.prepare();
				if (FrameProcessor.startView == null)
					FrameProcessor.startView = new StartScreen();
				FrameProcessor.startView.open();
				FrameProcessor.startView.refresh();
			}

			start(config[3]);
		}

	}

	public static void initStatics() {
		initConfig();
	}
}
