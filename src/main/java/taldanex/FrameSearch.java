package taldanex;

import main.FrameProcessor;

public final class FrameSearch extends FrameStage implements Steppable {

	@Override
	public final void process() {
		// Move the selection up or down, wrapping around at either end
		if (FrameProcessor.flags[config[6]]) {
			pos = pos - config[1];
			if (pos < 0) {
				pos = items.length - config[1];
			}
		}
		else if (FrameProcessor.flags[config[14]]) {
			pos = pos + config[1];
			// Past the last full step, the position restarts at config[3].
			if (pos > items.length - config[1]) {
				pos = config[3];
			}
		}
		if (FrameProcessor.flags[config[6]] || FrameProcessor.flags[config[14]]) {
			FrameProcessor.process();
			for (int i = config[3]; i < items.length; i++) {
				if (pos == i) {
					items[i].enabled = config[1] != 0;
					if (!FrameProcessor.ready) {
						// The selection follows the highlighted item only while
						// FrameProcessor.ready is false.
						super.selected = items[i].target;
					}
				}
				else {
					items[i].enabled = config[3] != 0;
				}
				// Breaking here leaves items after i with their previous enabled state.
				if (FrameProcessor.gate && FrameProcessor.accept(items[i].key, items[i].name, items[i].value, items[i].tag)) {
					pos = i;
					break;
				}
			}
		}
		super.process();
		FrameProcessor.process();
	}

}
