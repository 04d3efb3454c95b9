package app.taldanex;

import app.main.BitGrid;

public final class Sampler
{

  public Sampler(int startIdx, int defaultValue, int gain, int bias, int limit) {
    offset = config[0];
    maxLimit = config[1];
    startMillis = 0L;
    interval = 150L;
    enabled = (config[2] != 0);
    slots = new int[config[3]];
    weights = new int[config[3]];
    valueB = defaultValue;
    valueA = startIdx;
    scale = 1.0F;
    gainLevel = gain;
    biasLevel = bias;
    pitch = BitGrid.pitch;
    period = BitGrid.period;
    startMillis = System.currentTimeMillis();
    // Entries below index config[0] keep Java's default of zero.
    for (int i = config[0]; i < config[3]; i++)
    {
      slots[i] = startIdx;
      weights[i] = defaultValue;
    }
    
    // Overrides the config[1] value assigned above, so the limit argument always wins.
    maxLimit = limit;
  }

}
