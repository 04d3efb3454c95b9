/*
 * Holds one channel's sample state, set once by the constructor from its arguments and the shared
 * static levels table. The query methods read that table directly, and the work arrays are sized
 * from levels[3] only when ready is true and FrameProcessor.enabled is false.
 */
package taldanex;

import main.FrameProcessor;

public final class ChannelState implements StateView {

	// A run or test sets levels and ready.
	public static int[] levels = new int[16];
	public boolean ready;
	public short first, tail;
	public byte mode;
	public int secondValue, count, size, limit, capacity, position, sizeCopy, boundCopy, length, offset, ratio;
	public int[] buffer, history, scratch, weights;

	public final boolean isReady() {
		return ready;
	}

	public final void reset() {
	}

	public final boolean isActive() {
		return levels[4] != 0;
	}

	public final int getLimit() {
		return levels[15];
	}

	public ChannelState(int pos, short firstSample, short secondSample, int count, int capacity, short frameRate) {
		this.first = firstSample;
		this.secondValue = ToneHelper.lookup(secondSample);
		this.count = count;
		this.size = count;
		this.limit = capacity;
		this.capacity = capacity;
		// The cast keeps only the low 8 bits, so a level of 300 becomes 44.
		this.mode = (byte) levels[2];
		this.position = pos;
		if (isReady()) {
			this.tail = frameRate;
			this.sizeCopy = size;
			this.boundCopy = this.capacity;
			this.length = levels[3];
			this.offset = levels[4];
			// Per-channel buffers are only allocated while frame processing is off
			if (!FrameProcessor.enabled) {
				// A zero in levels[3] makes this division throw ArithmeticException before any
				// array is created.
				this.ratio = levels[5] / length;
				buffer = new int[length];
				history = new int[length];
				scratch = new int[length];
				weights = new int[length];
				this.reset();
			}
		}
	}

}
