package taldanex;

import main.FrameProcessor;

public final class FrameMerger extends FrameBase implements FrameVisitor {

	public final void process() {
// Either marker in cells[0] or cells[2] matches and the frame count equals cells[1]
		if (FrameContext.currentIndex == cells[0] && frames.length == cells[1] || FrameContext.currentIndex == cells[2] && frames.length == cells[1])
		{
			node = new FrameNode();
			node.pos = index;
			// cells[3] must be a valid index into frames, or this throws.
			node.next.target = frames[cells[3]].link;
			node.label = "";
			// cells[1] equals frames.length here, so flag means frames is non-empty.
			node.flag = cells[1] != 0;
			node.next.linkTo(cells[3]);
			if (FrameProcessor.halted)return;
		}
		else
		{
			offset = cells[3];
			super.process();
		}
	}

}
