package taldanex;

import unnamed.Static;

public final class SelfAction {

    private static int[] values;
    private static long lastTime = 0;
    public static boolean ready=false;
    private static int delay;
    private static boolean paused = false;

    static {
        Static.regClass(120);
        initStatics();
    }

    public static void initStatics() {
        initValues();
    }

    public static void update() {
        try {
            // Nothing runs until ready is set true, and the shown code never sets it.
            if (ready == false) {
                return;
            }
            int resume;

            // While paused, the first flag only applies once the delay has passed
            if (paused && System.currentTimeMillis() - lastTime >= delay) {
                resume = values[0];
            } else {
                resume = values[1];
            }

            if (resume != 0) {
                paused = values[1] != 0;
            }

            if (paused) {
                return;
            }

            // Mode values[3] (7) holds only for the send below; the hero's own mode is restored
            // afterwards.
            GameController.getInstance().setMode(values[3]);

            Hero hero = Hero.getMain();
            try {
                LimitedVector message = new LimitedVector("");
                message.addElement(hero);

                // Send failures are swallowed here so the mode restore still runs.
                GameController.getInstance().sendMessage(new LimitedVector(""), message, values[2]);
            } catch (Exception e) {
            }

            // Restore the hero's own mode
            GameController.getInstance().setMode(Hero.getMain().profile.settings.mode);
            // With values[0] = 1, every send pauses for values[4] ms (44000, i.e. 44 s) before the
            // next one.
            paused = values[0] != 0;
            lastTime = System.currentTimeMillis();
            delay = values[4];
        } catch (Exception ex) {
        }
    }

    private static void initValues() {
        values = new int[5];
        values[0] = 1;
        // x & ~x is always 0, so values[1] is 0. The pause is never set here, and an elapsed delay
        // only ever clears it.
        values[1] = 0xa & (0xa ^ -1);
        values[2] = -1;
        values[3] = 7;
        values[4] = 44000;
    }

    public static void clearStatics() {
    }
}
