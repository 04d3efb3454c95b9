package app.taldanex;

import taldanex.StringCodec;

import unnamed.Static;
import main.FrameProcessor;
import taldanex.Calc;
import taldanex.LimitedVector;
import taldanex.ScreenGraphics;

public final class Bootstrap {
    private Holder owner;
    public static int[] values;
    private boolean flying;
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

    // Registers the class, then runs the static initialization held in initStatics().
    static {
        Static.regClass(105);
        initStatics();
    }

    /** Starts a projectile at (from, to), heading for the owner's target. */
    public Bootstrap(Holder owner, int index, Output attachment, int from, int to)
    {
        this.flying = values[1] != 0;
        this.assets = attachment;
        this.owner = owner;
        this.effect = Effect.ENTRIES[index];
        this.speed = effect.step;
        this.posX = from;
        this.posY = to;
        // A locked target, when set, wins over the default one.
        Segment target = owner.head == null ? owner.tail : owner.head;
        // fixed-point angle from the start point towards the target
        int angle = Calc.angle(target.getX() - from, target.getY() - to);
        this.heading = angle;
        // per-step movement along that angle, scaled down by the configured shift
        this.velX = this.speed * Calc.cos(angle) >> values[2];
        this.velY = this.speed * Calc.sin(angle) >> values[2];
    }

    /** Ends the flight: the projectile stops moving and drawing. */
    private void endFlight() {
        flying = false;
    }

    // Fills the static int table with its values.
    public static void initStatics() {
        // A fresh array replaces any earlier one, so calling this again restores all 20 values.
        values = new int[20];
        // A value ANDed with its own complement is always 0, so slot 0 holds 0.
        values[0] = 0b111110 & ~(0b111110);
        values[1] = 1;
        values[2] = 10;
        values[3] = -10;
        values[4] = 2;
        values[5] = 20;
        values[6] = 90;
        values[7] = 0x1000;
        values[8] = 15;
        values[9] = 180;
        values[10] = -180;
        values[11] = 0x2000;
        values[12] = 0x400;
        values[13] = 0x3FF;
        values[14] = 14;
        values[15] = 5;
        values[16] = 360;
        values[17] = 3;
        values[18] = 100;
        values[19] = 0xFF0000;
    }

    public static void clearStatics() {
        // Indexing the table after this throws NullPointerException until initStatics runs again.
        values = null;
    }

    /**
     * Steers toward the current target, leaving trail points behind, and
     * drops trail points that have outlived the trail animation.
     */
    public final void update() {
        // Does nothing unless the projectile is flying.
        if (!flying) {
            return;
        }
        if (owner.head == null && owner.tail == null) {
            endFlight();
            return;
        }

        // The head is the target when present; otherwise the tail is.
        Segment target = owner.head == null ? owner.tail : owner.head;

        for (int i = values[0]; i < effect.steps; i++) {
            // With no trail frames, no trail points are recorded.
            if (effect.trailFrames.length > 0) {
                pieces.addElement(new Piece(posX, posY));
            }
            int offsetX = owner.x > target.getX() ? values[2] : values[3];
            int distX = target.getX() + offsetX - posX;
            int distY = target.getY() - target.getHeight() / values[4] - posY;
            elapsed += values[1];
            // Close enough to the target: fire its action and stop.
            if (Calc.abs(distX) < values[5] && Calc.abs(distY) < values[5]) {
                if (target.hasAction) {
                    target.runAction(target.actionId, values[0], target.actionX, target.actionY);
                }
                endFlight();
                return;
            }
            int targetAngle = Calc.angle(distX, distY);
            if (Math.abs(targetAngle - heading) < values[6]
                    || distX * distX + distY * distY > values[7]) {
                // Turn at most values[8] per step: snap to the target angle when within that,
                // else rotate one increment, wrapped.
                if (Math.abs(targetAngle - heading) < values[8]) {
                    heading = targetAngle;
                } else if (targetAngle - heading >= 0 && targetAngle - heading < values[9]
                        || targetAngle - heading < values[10]) {
                    heading = Calc.wrapAngle(heading + values[8]);
                } else {
                    heading = Calc.wrapAngle(heading - values[8]);
                }
            }
            // Speed ramps up by values[12] per step and stops growing once it reaches
            // values[11].
            if (speed < values[11]) {
                speed += values[12];
            }
            velX = speed * Calc.cos(heading) >> values[2];
            velY = speed * Calc.sin(heading) >> values[2];
            // Fixed-point accumulation: whole units move the position, the fraction is kept.
            stepX += velX;
            posX += stepX >> values[2];
            stepX &= values[13];
            stepY += velY;
            posY += stepY >> values[2];
            stepY &= values[13];
        }

        for (int i = values[0]; i < pieces.size(); i++) {
            Piece piece = (Piece) pieces.elementAt(i);
            piece.type += values[1];
            // A point is dropped once it has aged through every trail frame.
            if (piece.type >= effect.trailFrames.length) {
                pieces.removeElementAt(i);
                i--;
            }
        }
    }

    public final void draw(ScreenGraphics g) {
        // When hidden, nothing is drawn and the color is left unchanged.
        if (!flying) {
            return;
        }
        // Frame and transform share one level so they stay matched.
        int level = Levels.lookup(values[16]
                - heading);
        byte frame = Levels.frameIndices[level];
        int transform = Levels.offsets[level];
        // Pieces in the back part of the list are drawn before the body
        for (int index = pieces.size()
                / values[4]; index
                < pieces.size(); index++) {
            Piece piece = (Piece) pieces.elementAt(index);
            Painter.drawImage(g,
                    assets.pieceFrames[piece.type],
                    piece.x,
                    piece.y,
                    values[0],
                    values[17]);
        }
        // Both body and overlay use this index so they stay on the same frame; for a non-negative
        // tick, tick 7 with three frames gives index 1.
        int bodyIndex = FrameProcessor.tick
                % assets.bodyFrames.length;
        Painter.drawImage(g,
                assets.bodyFrames[bodyIndex][frame],
                posX,
                posY,
                transform,
                values[17]);
        // Shadows are drawn after the body so they cover it, but before the overlay.
        for (int index = values[0]; index
                < pieces.size(); index++) {
            Piece piece = (Piece) pieces.elementAt(index);
            Painter.drawImage(g,
                    assets.shadowFrames[piece.type],
                    piece.x,
                    piece.y,
                    values[0],
                    values[17]);
        }
        Painter.drawImage(g,
                assets.overlayFrames[bodyIndex][frame],
                posX,
                posY,
                transform,
                values[17]);
        for (int index = values[0]; index
                < pieces.size(); index++) {
            Piece piece = (Piece) pieces.elementAt(index);
            // Sparkles appear at random, alternating between two frame sets
            if (MathUtil.scale(Levels.random.nextInt(values[18]))
                    < assets.sparkleChance) {
                // Set A shows only on ticks divisible by values[4]; with 2, every even tick.
                Painter.drawImage(g,
                        FrameProcessor.tick
                        % values[4]
                        == 0
                        ? assets.sparkleFramesA[piece.type]
                        : assets.sparkleFramesB[piece.type],
                        piece.x,
                        piece.y,
                        values[0],
                        values[17]);
            }
        }
        g.setColor(values[19]);
    }
}
