package app.taldanex;

import app.main2.GameCanvas;

// The constructor of SampleBuffer: it stores the seed, step, offset, bound and limit,
// sets up the slot and weight arrays and fills every slot from the origin onwards.
// The fields it uses are declared elsewhere in the class.
public final class SampleBuffer {

   public SampleBuffer(int seed, int step, int offset, int bound, int limit) {
      this.origin = values[0];
      this.limit = values[1];
      this.startTime = 0L;
      this.timeoutMillis = 150L;
      this.enabled = values[2] != 0;
      this.slots = new int[values[3]];
      this.weights = new int[values[3]];
      this.step = step;
      this.seed = seed;
      this.scale = 1.0F;
      this.offset = offset;
      this.bound = bound;
      this.canvasWidth = GameCanvas.screenWidth;
      this.canvasHeight = GameCanvas.screenHeight;
      this.startTime = System.currentTimeMillis();

      // Slots below values[0] keep Java's default 0; every later slot starts at seed, with weight
      // step.
      for(int i = values[0]; i < values[3]; ++i) {
         this.slots[i] = seed;
         this.weights[i] = step;
      }

      // Replaces the values[1] stored above, so the limit argument is the value kept.
      this.limit = limit;
   }

}
