package taldanex;

import main.FrameProcessor;

public final class ChainProcessor
    implements Stage
{

    public final void advance() {
        // Target reached: detach from the listener list and clear the owner's link to this stage.
        if (this.pending == this.slots[0] && this.phase == this.phaseLimit && this.offset == this.offsetLimit) {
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
            this.pending -= this.slots[6];
            if (this.pending < this.slots[7]) {
                this.offset -= this.slots[8];
                // The byte cast keeps the reset value in byte range.
                this.pending = (byte)this.slots[2];
            }
        }
        if (this.hasWork()) {
            final ChainProcessor chainProcessor = this;
            this.level += this.slots[2];
            final ChainProcessor chainProcessor2 = chainProcessor;
            chainProcessor2.cursor += this.slots[2];
            if (chainProcessor2.cursor >= this.slots[9]) {
                chainProcessor2.cursor = this.slots[4];
            }
            if (chainProcessor2.level >= chainProcessor2.capacity) {
                chainProcessor2.level = this.slots[4];
            }
            // slots[10] must be nonzero, or the modulo throws.
            if (chainProcessor2.level % this.slots[10] == 0 && !FrameProcessor.ready) {
                this.sink.emit(this.slots[11], chainProcessor2.phase - this.slots[1], chainProcessor2.offset - this.slots[12], this.slots[2]);
            }
        }
    }
}
