package app.taldanex;

// Fills a static table of level values and passes a call on to the first active handler
// before calling the superclass method.
public final class Dispatcher
        extends BaseDispatcher
        implements Dispatchable {

    static public void initLevels() {
        levels = new int[15];
        levels[0] = 5;
        levels[1] = 1;
        levels[2] = 3;
        // x & (x ^ -1) equals x & ~x, always 0, so process scans handlers from index 0.
        levels[3] = 0x5c & (0x5c ^ -1);
        levels[4] = 20;
        levels[5] = 320;
        levels[6] = 2;
        levels[7] = 35;
        levels[8] = 40;
        levels[9] = 10;
        levels[10] = 18;
        levels[11] = 85;
        levels[12] = -1;
        levels[13] = 15;
        levels[14] = 8;
    }

    public final void process(int i) {
        for (int j = levels[3]; j < handlers.length; ++j) {
            if (handlers[j].active) {
                handlers[j].dispatch(i);
                // Only the first active handler receives the call.
                break;
            }
        }

        // Runs even when no handler is active.
        super.process(i);
    }
}
