package taldanex;

import main.FrameProcessor;

public final class SlotFiller {

    public SlotFiller(int base, int weight, int extra, int bias, int last) {
        this.head = config[0];
        this.tail = config[1];
        this.start = 0;
        this.limit = 150;
        this.enabled = config[2] != 0;
        // Length comes from config[3]; slots below config[0] stay zero.
        this.slots = new int[config[3]];
        this.weights = new int[config[3]];
        this.weightValue = weight;
        this.baseValue = base;
        this.scale = 1.0F;
        this.extraValue = extra;
        this.biasValue = bias;
        this.pick = FrameProcessor.defaultPick;
        this.pickB = FrameProcessor.defaultPickB;
        // Overwrites the zero above with the construction time in milliseconds.
        this.start = System.currentTimeMillis();
        // Slots from the configured head onward start out with the given base and weight.
        for (int i = config[0]; i < config[3]; ++i) {
            this.slots[i] = this.baseValue;
            this.weights[i] = weightValue;
        }
        // Overrides the tail taken from config[1]; the caller's last value is kept.
        this.tail = last;
    }
}
