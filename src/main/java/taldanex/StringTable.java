package taldanex;

import javax.microedition.lcdui.Image;

import main.FrameProcessor;

public final class StringTable
        implements Lookup {

    // The four ring images.
    public static Image ringOne, ringTwo, ringThree, ringFour;
    public static int[] lookupTable;

    // Ring points: fixed-point radius, current angle and its step in degrees, centre.
    public int radius, angle, angleStep, centerX, centerY;
    public int[] cosOffsets, sinOffsets, pointsX, pointsY;

    // Chained step: the countdown and the two axes moving to their limits, the
    // level and cursor, and the host objects it reports to.
    public int pending, phase, phaseLimit, shift, offset, offsetLimit, delta;
    public int level, cursor, capacity;
    public AuraHolder holder;
    public AuraOwner owner;
    public EffectSink sink;

    static {
        initStatics();
    }

    /** The chained step has work while its holder still lists it. */
    private boolean hasWork() {
        return holder.listeners.contains(this);
    }

    // Static setup: fills the 26-entry table and loads the four ring images.
    public static void initStatics() {
        // Each call builds a fresh array, so references taken before a repeat call keep the old
        // values; only indices 0 to 25 exist.
        lookupTable = new int[26];
        lookupTable[0] = 2;
        lookupTable[1] = 5;
        lookupTable[2] = 1;
        lookupTable[3] = 120;
        lookupTable[4] = 0;
        lookupTable[5] = 360;
        lookupTable[6] = 4;
        lookupTable[7] = -12;
        lookupTable[8] = 12;
        lookupTable[9] = 40;
        lookupTable[10] = 10;
        lookupTable[11] = 114;
        lookupTable[12] = 30;
        lookupTable[13] = 3;
        lookupTable[14] = 33;
        lookupTable[15] = 20;
        lookupTable[16] = 13;
        lookupTable[17] = 24;
        lookupTable[18] = 9;
        lookupTable[19] = 6;
        lookupTable[20] = 17;
        lookupTable[21] = 22;
        lookupTable[22] = 1024;
        lookupTable[23] = 90;
        lookupTable[24] = 180;
        lookupTable[25] = 270;
        // The table is filled before the keys, so it is already set if decodeKey reads it.
        ringOne = StringDecoder.decodeKey(StringCodec.decode("47180F0E5E7D5C510F10410A496054481C001C020250575C09070B49405A56"));
        ringTwo = StringDecoder.decodeKey(StringCodec.decode("47180F0E5E7D5C510F10410A496054481C001C02025058440D180F124255001E181B09"));
        ringThree = StringDecoder.decodeKey(StringCodec.decode("47180F0E5E7D5C510F10410A496054481C001C02025058440D180F124255031E181B09"));
        ringFour = StringDecoder.decodeKey(StringCodec.decode("47180F0E5E7D5C510F10410A496054481C001C02025058440D180F124255021E181B09"));
    }

    /**
     * Places each point from index lookupTable[4] onward around the centre, spaced angleStep apart;
     * while paused, the points keep their last positions.
     */
    private void applyRounds() {
        if (!FrameProcessor.paused) {
            for (int i = lookupTable[4]; i
                    < cosOffsets.length; i++) {
                // Both offsets share the divisor lookupTable[22], applied after scaling by radius.
                cosOffsets[i] = Calc.toInt(radius
                        * Calc.cos(angle)
                        / lookupTable[22]);
                sinOffsets[i] = Calc.toInt(radius
                        * Calc.sin(angle)
                        / lookupTable[22]);
                // The angle's range decides the signs of the offsets around the centre
                if (angle
                        < lookupTable[23]) {
                    pointsX[i] = centerX
                            + sinOffsets[i];
                    pointsY[i] = centerY
                            - cosOffsets[i];
                } else if (angle
                        >= lookupTable[23]
                        && angle
                        < lookupTable[24]) {
                    pointsX[i] = centerX
                            - sinOffsets[i];
                    pointsY[i] = centerY
                            - cosOffsets[i];
                } else if (angle
                        >= lookupTable[24]
                        && angle
                        < lookupTable[25]) {
                    pointsX[i] = centerX
                            - sinOffsets[i];
                    pointsY[i] = centerY
                            + cosOffsets[i];
                } else {
                    // Also taken for any angle at or above lookupTable[25], since no upper bound is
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

    public final void advance() {
        // Target reached: detach from the listener list and clear the owner's link to this stage.
        if (this.pending == lookupTable[0] && this.phase == this.phaseLimit && this.offset == this.offsetLimit) {
            this.holder.listeners.removeElement(this);
            // Clear the owner's link only when it points at this stage, so a link to another stage
            // stays.
            if (this.owner.getLink().next != null && this.owner.getLink().next.equals(this)) {
                this.owner.getLink().next = null;
            }
            return;
        }
        if (this.pending > 0) {
            // A zero step snaps the axis straight to its limit; otherwise it would never move, and
            // the equality test at the top could never end the stage.
            if (this.shift == 0) {
                this.phase = this.phaseLimit;
            }
            if (this.delta == 0) {
                this.offset = this.offsetLimit;
            }
            if (this.phase != this.phaseLimit) {
                this.phase += this.shift;
                // Clamp any overshoot to the limit exactly, because the stop test compares with
                // equality.
                if ((this.shift > 0 && this.phase > this.phaseLimit) || (this.shift < 0 && this.phase < this.phaseLimit)) {
                    this.phase = this.phaseLimit;
                }
            }
            if (this.offset != this.offsetLimit) {
                this.offset += this.delta;
                if ((this.delta > 0 && this.offset > this.offsetLimit) || (this.delta < 0 && this.offset < this.offsetLimit)) {
                    this.offset = this.offsetLimit;
                }
            }
        } else {
            this.pending -= lookupTable[6];
            if (this.pending < lookupTable[7]) {
                this.offset -= lookupTable[8];
                // The byte cast keeps the reset value in byte range.
                this.pending = (byte)lookupTable[2];
            }
        }
        if (this.hasWork()) {
            this.level += lookupTable[2];
            this.cursor += lookupTable[2];
            if (this.cursor >= lookupTable[9]) {
                this.cursor = lookupTable[4];
            }
            if (this.level >= this.capacity) {
                this.level = lookupTable[4];
            }
            // lookupTable[10] must be nonzero, or the modulo throws.
            if (this.level % lookupTable[10] == 0 && !FrameProcessor.ready) {
                this.sink.emit(lookupTable[11], this.phase - lookupTable[1], this.offset - lookupTable[12], lookupTable[2]);
            }
        }
    }
}
