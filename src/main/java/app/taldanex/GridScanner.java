package app.taldanex;

import app.main.BitGrid;

/**
 * Grid scanner: it moves the cursor over the child nodes by the offsets table,
 * marks the node under the cursor as seen and jumps to the first free node.
 */
public final class GridScanner extends ScanNode implements ScanStep {

	public final void scanGrid() {
		// When both flags are set, only this backward step runs.
		if (BitGrid.flags[offsets[6]]) {
			cursor -= offsets[1];
			// Stepping below zero wraps to the last position, children.length - offsets[1].
			if (cursor < 0) {
				cursor = children.length - offsets[1];
			}
		} else if (BitGrid.flags[offsets[14]]) {
			cursor += offsets[1];
			if (cursor > children.length - offsets[1]) {
				cursor = offsets[3];
			}
		}

		if (BitGrid.flags[offsets[6]] || BitGrid.flags[offsets[14]]) {
			BitGrid.scanGrid();
			for (int i = offsets[3]; i < children.length; i++) {
				if (cursor == i) {
					children[i].seen = offsets[1] != 0;
					if (!BitGrid.ready) {
						super.best = children[i].link;
					}
				} else {
					children[i].seen = offsets[3] != 0;
				}
				// Breaking here leaves later children with their previous seen value.
				if (BitGrid.open && BitGrid.isFree(children[i].tag,
						children[i].slot,
						children[i].extent,
						children[i].hint)) {
					cursor = i;
					break;
				}
			}
		}
		super.scanGrid();
		BitGrid.scanGrid();
	}
}
