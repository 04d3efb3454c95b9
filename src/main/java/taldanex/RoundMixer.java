package taldanex;

import main.FrameProcessor;

public final class RoundMixer
        implements Updatable {

    /**
     * Places each point from index constants[4] onward around the centre, spaced angleStep apart;
     * while paused, the points keep their last positions.
     */
    private void applyRounds() {
        if (!FrameProcessor.paused) {
            for (int i = constants[4]; i
                    < cosOffsets.length; i++) {
                // Both offsets share the divisor constants[22], applied after scaling by radius.
                cosOffsets[i] = Calc.toInt(radius
                        * Calc.cos(angle)
                        / constants[22]);
                sinOffsets[i] = Calc.toInt(radius
                        * Calc.sin(angle)
                        / constants[22]);
                // The angle's range decides the signs of the offsets around the centre
                if (angle
                        < constants[23]) {
                    pointsX[i] = centerX
                            + sinOffsets[i];
                    pointsY[i] = centerY
                            - cosOffsets[i];
                } else if (angle
                        >= constants[23]
                        && angle
                        < constants[24]) {
                    pointsX[i] = centerX
                            - sinOffsets[i];
                    pointsY[i] = centerY
                            - cosOffsets[i];
                } else if (angle
                        >= constants[24]
                        && angle
                        < constants[25]) {
                    pointsX[i] = centerX
                            - sinOffsets[i];
                    pointsY[i] = centerY
                            + cosOffsets[i];
                } else {
                    // Also taken for any angle at or above constants[25], since no upper bound is
                    // checked.
                    pointsX[i] = centerX
                            + sinOffsets[i];
                    pointsY[i] = centerY
                            + cosOffsets[i];
                }
                // Nothing here resets angle, so the next call continues from where this one ended.
                angle += angleStep;
            }
            return;
        }
    }
}
