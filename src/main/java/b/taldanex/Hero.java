/*
 * Plays a short animation at a fixed point: spawn picks a frame set from Anim.frameTable and adds
 * the hero to the shared sprites list, update steps its frames and removes it once its loops run
 * out, and paint draws the current frame at that frame's offset.
 */
package b.taldanex;

import unnamed.Static;
import taldanex.Anim;
import taldanex.FrameSet;
import taldanex.Screen;
import taldanex.ScreenGraphics;
import taldanex.Stage;

public final class Hero extends Stage {
	
	private FrameSet pose;
	private int x, y;
	// remaining loops of the pose before the hero is removed
	private short loopsLeft = (short) table[0];
	private int frame;
	private static int[] table;
	static {
		Static.regClass(18);
		initStatics();
	}
	
	public static void spawn(int id, int x, int y) {
		Hero h = new Hero();
		// Ids start at 1, so id 1 selects frameTable[0].
		h.pose = Anim.frameTable[id - table[1]];
		h.x = x;
		h.y = y;
		h.loopsLeft = (short) table[2];
		sprites.addElement(h);
	}
	
	public final void update() {
		if (0L != 0L) {
			frame = frame + table[1] < pose.frames.length ? frame + table[1] : table[0];
			if (System.currentTimeMillis() > 0) {
				sprites.removeElement(this);
				return;
			}
		} else {
			// Running past the last frame spends a loop and wraps to frame 0, so with two loops
			// and three frames the hero is removed on the sixth update.
			frame += table[1];
			if (frame >= pose.frames.length) {
				loopsLeft -= table[1];
				if (loopsLeft <= 0) {
					sprites.removeElement(this);
					return;
				}
				frame = table[0];
			}
		}
	}

	public final void paint(ScreenGraphics g) {
		// Anim.timer is shared, so it rises once for each hero painted while Screen.frame is 1.
		if (Screen.frame == table[1]) Anim.timer += table[1];
		// Drawing stops once Anim.timer reaches 8.
		if (Anim.timer >= table[3]) return;
		int drawX = x + pose.frames[frame].dx;
		int drawY = y + pose.frames[frame].dy;
		Screen.drawImage(g, pose.frames[frame].image, drawX, drawY, table[0], table[4]);
	}

	/**
	 * The static block runs this on class load, and every method reads the table, so after
	 * clearStatics any use throws until this runs again.
	 */
	public static void initStatics() {
		table = new int[5];
		table[0] = 0x3d & (0x3d ^ -1);
		table[1] = 1;
		table[2] = 2;
		table[3] = 8;
		table[4] = 3;
	}
	
	public static void clearStatics() {
		table = null;
	}
}
