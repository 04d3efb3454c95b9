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
	private short kind = (short) numb[0];
	private int frame;
	private static int[] numb;
	static {
		Static.regClass(18);
		initStatics();
	}
	
	public static void spawn(int id, int tx, int ty) {
		Hero h = new Hero();
		// Ids start at 1, so id 1 selects poses[0].
		h.pose = Anim.frameTable[id - numb[1]];
		h.x = tx;
		h.y = ty;
		// The pose plays twice; the hero is removed when the second pass ends.
		h.kind = (short) numb[2];
		sprites.addElement(h);
	}
	
	public final void update() {
		if (0L != 0L) {
			frame = frame + numb[1] < pose.frames.length ? frame + numb[1] : numb[0];
			if (System.currentTimeMillis() > 0) {
				sprites.removeElement(this);
				return;
			}
		} else {
			frame += numb[1];
			if (frame >= pose.frames.length) {
				kind -= numb[1];
				if (kind <= 0) {
					sprites.removeElement(this);
					return;
				}
				frame = numb[0];
			}
		}
	}

	public final void interact(ScreenGraphics t) {
		if (Screen.frame == numb[1]) Anim.timer += numb[1];
		// Collision checks stop once Assets.shift reaches 8.
		if (Anim.timer >= numb[3]) return;
		int tx = x + pose.frames[frame].dx;
		int ty = y + pose.frames[frame].dy;
		Screen.drawImage(t, pose.frames[frame].image, tx, ty, numb[0], numb[4]);
	}

	public static void initStatics() {
		numb = new int[5];
		// A value ANDed with its own complement is 0.
		numb[0] = 0x3d & (0x3d ^ -1);
		numb[1] = 1;
		numb[2] = 2;
		numb[3] = 8;
		numb[4] = 3;
	}
	
	public static void clearStatics() {
		numb = null;
	}
}
