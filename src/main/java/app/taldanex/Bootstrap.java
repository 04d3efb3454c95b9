package app.taldanex;

import taldanex.StringCodec;

import unnamed.Static;
import main.FrameProcessor;
import taldanex.Calc;
import taldanex.LimitedVector;
import taldanex.ScreenGraphics;

public final class Bootstrap {
    private Holder state;
    public static int[] values;
    private boolean closed;
    private int speed;
    private LimitedVector pieces = new LimitedVector(StringCodec.decode("1E312F356467"));
    /**
     * The values array must be non-null and non-empty by the time any instance is constructed, or
     * construction throws.
     */
    private int posX = Bootstrap.values[0];
    private int posY;
    private int stepX;
    private int stepY;
    private int elapsed = Bootstrap.values[0];
    private int heading;
    private int velX;
    private int velY;
    private Effect effect;
    public Output assets;
    // Other names of values in the merged pieces (SegmentBuffer, GridShuffler, LookupTables).
    private static int[] offsets, params, lookupTable;

    // Registers the class, then runs the static initialization held in initStatics().
    static {
        Static.regClass(105);
        initStatics();
    }

    /** Starts a projectile at (from, to), heading for the owner's target (from b/SliceWalker). */
    public Bootstrap(Holder src, int index, Output attachment, int from, int to)
    {
        this.closed = values[1] != 0;
        this.assets = attachment;
        this.state = src;
        this.effect = Effect.ENTRIES[index];
        this.speed = effect.step;
        this.posX = from;
        this.posY = to;
        // A locked target, when set, wins over the default one.
        Segment cursor = src.head == null ? src.tail : src.head;
        // fixed-point angle from the start point towards the target
        int mid = Calc.angle(cursor.getX() - from, cursor.getY() - to);
        Bootstrap self = this;
        this.heading = mid;
        // per-step movement along that angle, scaled down by the configured shift
        self.velX = self.speed * Calc.cos(mid) >> values[2];
        self.velY = self.speed * Calc.sin(mid) >> values[2];
    }

    /** Ends the flight: the projectile stops moving and drawing. */
    private void resetState() {
        closed = false;
    }

    // Fills the static int table with its values and clears the table reference.
    public static void initStatics() {
        // A fresh array replaces any earlier one, so calling this again restores all 20 values.
        lookupTable = new int[20];
        // A value ANDed with its own complement is always 0, so slot 0 holds 0.
        lookupTable[0] = 0b111110 & ~(0b111110);
        lookupTable[1] = 1;
        lookupTable[2] = 10;
        lookupTable[3] = -10;
        lookupTable[4] = 2;
        lookupTable[5] = 20;
        lookupTable[6] = 90;
        lookupTable[7] = 0x1000;
        lookupTable[8] = 15;
        lookupTable[9] = 180;
        lookupTable[10] = -180;
        lookupTable[11] = 0x2000;
        lookupTable[12] = 0x400;
        lookupTable[13] = 0x3FF;
        lookupTable[14] = 14;
        lookupTable[15] = 5;
        lookupTable[16] = 360;
        lookupTable[17] = 3;
        lookupTable[18] = 100;
        lookupTable[19] = 0xFF0000;
        // The merged pieces read the one table under their own names.
        values = offsets = params = lookupTable;
    }

    public static void clearStatics() {
        // Indexing the table after this throws NullPointerException until initStatics runs again.
        lookupTable = null;
        values = offsets = params = null;
    }

    /**
     * Steers toward the current target, leaving trail points behind, and
     * drops trail points that have outlived the trail animation.
     */
    public final void flushPending() {
        LimitedVector pending = pieces;
        // Does nothing until the buffer is closed.
        if (!closed) {
            return;
        }
        if (state.head == null && state.tail == null) {
            resetState();
            return;
        }

        // The head is the target when present; otherwise the tail is.
        Segment seg = state.head == null ? state.tail : state.head;

        for (int i = offsets[0]; i < effect.steps; i++) {
            // With no trail frames, no trail points are recorded.
            if (effect.trailFrames.length > 0) {
                pending.addElement(new Piece(posX, posY));
            }
            Holder owner = state;
            int reduce = owner.x > seg.getX() ? offsets[2] : offsets[3];
            int distX = seg.getX() + reduce - posX;
            int distY = seg.getY() - seg.getHeight() / offsets[4] - posY;
            elapsed += offsets[1];
            // Close enough to the target: fire its action and stop.
            if (Calc.abs(distX) < offsets[5] && Calc.abs(distY) < offsets[5]) {
                if (seg.hasAction) {
                    seg.runAction(seg.actionId, offsets[0], seg.actionX, seg.actionY);
                }
                resetState();
                return;
            }
            int magnitude = Calc.angle(distX, distY);
            if (Math.abs(magnitude - heading) < offsets[6]
                    || distX * distX + distY * distY > offsets[7]) {
                // Turn at most offsets[8] per step: snap to the target angle when within that,
                // else rotate one increment, wrapped.
                if (Math.abs(magnitude - heading) < offsets[8]) {
                    heading = magnitude;
                } else if (magnitude - heading >= 0 && magnitude - heading < offsets[9]
                        || magnitude - heading < offsets[10]) {
                    heading = Calc.wrapAngle(heading + offsets[8]);
                } else {
                    heading = Calc.wrapAngle(heading - offsets[8]);
                }
            }
            // Speed ramps up by offsets[12] per step and stops growing once it reaches
            // offsets[11].
            if (speed < offsets[11]) {
                speed += offsets[12];
            }
            velX = speed * Calc.cos(heading) >> offsets[2];
            velY = speed * Calc.sin(heading) >> offsets[2];
            // Fixed-point accumulation: whole units move the position, the fraction is kept.
            stepX += velX;
            int carryX = stepX >> offsets[2];
            posX += carryX;
            stepX &= offsets[13];
            stepY += velY;
            int carryY = stepY >> offsets[2];
            posY += carryY;
            stepY &= offsets[13];
        }

        for (int i = offsets[0]; i < pending.size(); i++) {
            Piece pendingSeg = (Piece) pending.elementAt(i);
            Piece aged = pendingSeg;
            pendingSeg.type += offsets[1];
            // A point is dropped once it has aged through every trail frame.
            if (aged.type >= effect.trailFrames.length) {
                pending.removeElementAt(i);
                i--;
            }
        }
    }

    public final void shuffle(ScreenGraphics g) {
        // When hidden, nothing is drawn and the color is left unchanged.
        if (!closed) {
            return;
        }
        // Frame and anchor share one level so they stay matched.
        int level = Levels.lookup(params[16]
                - heading);
        byte frame = Levels.frameIndices[level];
        int anchor = Levels.offsets[level];
        // Pieces in the back part of the list are drawn before the body
        for (int index = pieces.size()
                / params[4]; index
                < pieces.size(); index++) {
            Piece piece = (Piece) pieces.elementAt(index);
            Painter.drawImage(g,
                    assets.pieceFrames[piece.type],
                    piece.x,
                    piece.y,
                    params[0],
                    params[17]);
        }
        // Both body and overlay use this index so they stay on the same frame; for a non-negative
        // tick, tick 7 with three frames gives index 1.
        int bodyIndex = FrameProcessor.tick
                % assets.bodyFrames.length;
        Painter.drawImage(g,
                assets.bodyFrames[bodyIndex][frame],
                posX,
                posY,
                anchor,
                params[17]);
        // Shadows are drawn after the body so they cover it, but before the overlay.
        for (int index = params[0]; index
                < pieces.size(); index++) {
            Piece piece = (Piece) pieces.elementAt(index);
            Painter.drawImage(g,
                    assets.shadowFrames[piece.type],
                    piece.x,
                    piece.y,
                    params[0],
                    params[17]);
        }
        Painter.drawImage(g,
                assets.overlayFrames[bodyIndex][frame],
                posX,
                posY,
                anchor,
                params[17]);
        for (int index = params[0]; index
                < pieces.size(); index++) {
            Piece piece = (Piece) pieces.elementAt(index);
            // Sparkles appear at random, alternating between two frame sets
            if (MathUtil.scale(Levels.random.nextInt(params[18]))
                    < assets.sparkleChance) {
                // Set A shows only on ticks divisible by params[4]; with 2, every even tick.
                Painter.drawImage(g,
                        FrameProcessor.tick
                        % params[4]
                        == 0
                        ? (int) assets.sparkleFramesA[piece.type]
                        : (int) assets.sparkleFramesB[piece.type],
                        piece.x,
                        piece.y,
                        params[0],
                        params[17]);
            }
        }
        g.setColor(params[19]);
    }
}
