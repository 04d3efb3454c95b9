package app.taldanex;

public final class SegmentBuffer {

    /**
     * Steers toward the current target, leaving trail points behind, and
     * drops trail points that have outlived the trail animation.
     */
    public final void flushPending() {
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
                pending.addElement(new TrailPoint(posX, posY));
            }
            State owner = state;
            int reduce = owner.x > seg.getX() ? offsets[2] : offsets[3];
            stepX = seg.getX() + reduce - posX;
            stepY = seg.getY() - seg.getHeight() / offsets[4] - posY;
            elapsed += offsets[1];
            // Close enough to the target: fire its action and stop.
            if (FixedMath.abs(stepX) < offsets[5] && FixedMath.abs(stepY) < offsets[5]) {
                // Only the tail's action runs, even when the head was the target.
                if (state.tail != null && state.tail.hasAction) {
                    state.tail.runAction(state.tail.actionId, offsets[0], state.tail.actionX, state.tail.actionY);
                }
                resetState();
                return;
            }
            int magnitude = FixedMath.angle(stepX, stepY);
            if (Math.abs(magnitude - heading) < offsets[6]
                    || stepX * stepX + stepY * stepY > offsets[7]) {
                // Turn at most offsets[8] per step: snap to the target angle when within that,
                // else rotate one increment, wrapped.
                if (Math.abs(magnitude - heading) < offsets[8]) {
                    heading = magnitude;
                } else if (magnitude - heading >= 0 && magnitude - heading < offsets[9]
                        || magnitude - heading < offsets[10]) {
                    heading = FixedMath.wrapAngle(heading + offsets[8]);
                } else {
                    heading = FixedMath.wrapAngle(heading - offsets[8]);
                }
            }
            // Speed ramps up by offsets[12] per step and stops growing once it reaches
            // offsets[11].
            if (speed < offsets[11]) {
                speed += offsets[12];
            }
            velX = speed * FixedMath.cos(heading) >> offsets[2];
            velY = speed * FixedMath.sin(heading) >> offsets[2];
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
            TrailPoint pendingSeg = (TrailPoint) pending.elementAt(i);
            TrailPoint aged = pendingSeg;
            pendingSeg.age += offsets[1];
            // A point is dropped once it has aged through every trail frame.
            if (aged.age >= effect.trailFrames.length) {
                pending.removeElementAt(i);
            }
        }
    }
}
