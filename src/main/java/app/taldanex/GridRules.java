package app.taldanex;

import main.FrameProcessor;

public final class GridRules {

    // Their values are not given here: a run or test sets them.
    public static int[] config = new int[16];
    public int position, direction;

    private void setUpState() {
        Tracer.mark("2D3B2A477D7110");
        Timers.reset();
        // Open the overlay when the position falls inside the viewport span while disabled
        if (!GameState.enabled
                && position
                >= Viewport.offset
                && position
                <= Viewport.offset
                + FrameProcessor.span) {
            Overlay.open();
        }
        GameState.refresh();
        // Runs after refresh(), so it sees the refreshed flag, not the one tested for the overlay.
        if (GameState.enabled) {
            GameState.enabled = config[0]
                    != 0;
            // Pending is re-derived only while visible and mode matches neither config[14] nor
            // config[15].
            if (GameState.pending
                    && GameState.visible
                    && GameState.mode
                    != config[14]
                    && GameState.mode
                    != config[15]) {
                GameState.pending = config[0]
                        != 0;
            }
            Viewport.instance()
                    .update(position,
                    direction);
        }
        // These resets run on both paths.
        GameState.current = null;
        GameState.ready = config[0]
                != 0;
        GameState.previous = null;
        GameState.selected = null;
    }
}
