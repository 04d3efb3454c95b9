/*
 * Remembers the last stage and hero read from GameState, and polls on a thread. It asks
 * HeroService to refresh the remembered hero while the stage matches but the current hero differs.
 */
package taldanex;

import unnamed.Static;

public final class HeroRunner extends Thread {

	private static int heroId;
	public static boolean running;
	private static int stage;
	private static int[] flags;

	static {
		Static.regClass(121);
		initStatics();
	}

	private static void initFlags() {
		// Slot 0 supplies recordPlace's false result and slot 1 its true result.
		flags = new int[2];
		flags[0] = 0;
		flags[1] = 1;
	}

	public static void initStatics() {
		initFlags();
	}

	// Remembers the current stage and hero; false when neither changed since the last call.
	public static boolean recordPlace() {
		if (stage == GameState.currentStage && heroId == GameState.currentHeroId) {
			return flags[0] != 0;
		}
		stage = GameState.currentStage;
		heroId = GameState.currentHeroId;
		return flags[1] != 0;
	}

	public final void run() {
		// Any exception, including an interrupt during sleep, ends the loop silently.
		try {
			while (running) {
				// Refreshes the remembered hero, not the current one, and repeats every second
				// until recordPlace() stores the new pair.
				if (stage == GameState.currentStage && heroId != GameState.currentHeroId) {
					HeroService.getInstance().refreshHero(heroId);
				}
				Thread.sleep(1000L);
			}
		} catch (Exception ex) {
		}
	}

	public static void clearStatics() {
	}
}
