package c.taldanex;

import unnamed.Static;
import app.main2.GameCanvas;

public final class StageTimer {

	public static boolean active;
	/**
	 * Tuning table used as constants: [0] and [1] double as false and true, [3] and [5] are waits
	 * in milliseconds, and [4] is the count that forces a screen switch.
	 */
	private static int[] config;

	private static long startTime;
	private static int stage;
	private static boolean ready;
	private static int counter;

	/**
	 * Arms a wait of i milliseconds; stage holds that length.
	 */
	private static void start(final int i) {
		StageTimer.stage = i;
		StageTimer.startTime = System.currentTimeMillis();
		StageTimer.ready = (StageTimer.config[1] != 0);
	}

	static {
		Static.regClass(41);
		cinitclone();
	}

	public static void clears() {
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
		int stat = ready && System.currentTimeMillis() - startTime >= stage ? config[1] : config[0];

		// Clearing ready once the wait ends makes the block below run once per wait, until start()
		// re-arms it.
		if (stat != 0)
			ready = (config[0] != 0);

		if (!ready && HeroState.enabled) {

			if (GameCanvas.currentScreen != GameCanvas.heroScreen
					&& GameCanvas.currentScreen != GameCanvas.secondaryScreen
					|| (!ActionFlags.firstAction
						&& !ActionFlags.secondAction
						&& !HeroScreen.visible
						&& !HeroState.pending
						? config[0]
						: config[1]) != 0) {

				if (GameCanvas.currentScreen == GameCanvas.heroScreen
						|| GameCanvas.currentScreen == GameCanvas.secondaryScreen) {

					// Counts 1000 ms checks made on these screens while a flag is still set; the
					// 30th, about 30 seconds, forces the hero screen and clears every flag.
					if ((counter += config[1]) >= config[4]) {
						counter = config[0];
						if (GameCanvas.heroScreen == null)
							GameCanvas.heroScreen = new HeroScreen();
						GameCanvas.setScreen(GameCanvas.heroScreen);
						Registry.getMain().pause();
						Registry.getAux().reset();
						Registry.getMain().reset();
						ActionFlags.firstAction = config[0] != 0;
						ActionFlags.secondAction = config[0] != 0;
						HeroScreen.visible = config[0] != 0;
						HeroState.pending = config[0] != 0;
						HeroScreen.selection = (short) config[0];
						HeroState.reset();
					}

					start(config[5]);
				}
				// Off both screens nothing is re-armed, so ready stays false and this check
				// repeats on every update.
				return;
			}

			counter = config[0];
			if (HeroState.mode != config[2]) {

				HeroState.reset();

			} else {

				counter = config[0];

				Overlay.shown = config[0] != 0;
				GameCanvas.refresh();
				if (GameCanvas.heroScreen == null)
					GameCanvas.heroScreen = new HeroScreen();
				GameCanvas.heroScreen.init();
				GameCanvas.heroScreen.show();
			}

			start(config[3]);
		}

	}

	public static void cinitclone() {
		initConfig();
	}
}
