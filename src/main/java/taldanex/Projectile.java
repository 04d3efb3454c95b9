package taldanex;

import unnamed.Static;

public final class Projectile
extends Stage
{
	private FrameSet frames;
	private int x, y, frame;
	// loops of the animation left before the projectile is removed
	private short loopsLeft = (short)table[0];
	private static int[] table;

	public static void spawn (int id, int x, int y)
	{
		Projectile proj = new Projectile();

		// id must be at least 1 to index frameTable.
		proj.frames = Anim.frameTable[id - table[1]];
		proj.x = x;
		proj.y = y;
		proj.loopsLeft = (short)table[2];

		Stage.sprites.addElement(proj);
	}

	public final void update ()
	{
		if (0L != 0L) {
			frame += table[1];
			if (frame >= frames.frames.length) {
				frame = table[0];
			}
			if (System.currentTimeMillis() > 0L) {
				Stage.sprites.removeElement(this);
				return;
			}
		} else {
			frame += table[1];
			if (frame >= frames.frames.length) {
				// Each full pass through the frames spends one loop; spawn sets two, so the
				// animation plays twice before removal.
				loopsLeft -= table[1];
				if (loopsLeft <= 0) {
					Stage.sprites.removeElement(this);
					return;
				}
				frame = table[0];
			}
		}
	}

	public final void draw (ScreenGraphics g)
	{
		if (Screen.frame == table[1])
			Anim.timer += table[1];

		// Anim.timer is shared by every projectile, so once it reaches 8 none of them draw.
		if (Anim.timer < table[3]) {
			int drawX = x + frames.frames[frame].dx;
			int drawY = y + frames.frames[frame].dy;

			Screen.drawImage(g, frames.frames[frame].image, drawX, drawY, table[0], table[4]);
		}
	}

		public static void initStatics ()
		{
			table = new int[5];
			table[0] = 0x3d & (0x3d ^ -1);
			table[1] = 1;
			table[2] = 2;
			table[3] = 8;
			table[4] = 3;
		}

		public static void clearStatics ()
		{
			table = null;
		}

	static
	{
		Static.regClass(18);
		// initStatics must run before any Projectile is built, because the loopsLeft field initializer
		// reads table.
		initStatics();
	}

}
