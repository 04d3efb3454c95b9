package c.taldanex;

import unnamed.Static;
import taldanex.Anim;
import taldanex.FrameSet;
import taldanex.Screen;
import taldanex.ScreenGraphics;
import taldanex.Stage;

public final class Bullet extends Stage {
  private short loopsLeft = (short)table[0];
  private int frame;
  private FrameSet frames;
  private int x;
  private int y;

  static {
    Static.regClass(18);
    // table must be filled here, before any Bullet exists, because the field initializer of loopsLeft
    // reads it.
    initStatics();
  }

  public static void spawn(int type, int x, int y)
  {
    Bullet bullet = new Bullet();
    // Types are 1-based: type 1 uses Anim.frameTable[0].
    bullet.frames = Anim.frameTable[type - table[1]];
    bullet.x = x;
    bullet.y = y;
    // With loopsLeft at 2, the animation plays twice before the bullet removes itself.
    bullet.loopsLeft = (short)table[2];
    sprites.addElement(bullet);
  }

  public final void update() {
    if (0L != 0L) {
      this.frame += table[1];
      if (this.frame >= this.frames.frames.length) {
        this.frame = table[0];
      }
      if (System.currentTimeMillis() > 0L) {
        sprites.removeElement(this);
        return;
      }
    }else {
      this.frame += table[1];
      if (this.frame >= this.frames.frames.length) {
        // animation finished: count down the remaining loops
        this.loopsLeft -= table[1];
        if (this.loopsLeft <= 0) {
          sprites.removeElement(this);
          return;
        }
        this.frame = table[0];
      }
    }

  }

  public final void paint(ScreenGraphics g) {
    if (Screen.frame == table[1]) {
      Anim.timer += table[1];
    }
    // Every paint call during phase 1 advances the shared timer, so several bullets exhaust the
    // 8-tick window sooner.
    if (Anim.timer < table[3]) {
      int drawX = this.x + this.frames.frames[this.frame].dx;
      int drawY = this.y + this.frames.frames[this.frame].dy;
      Screen.drawImage(g, this.frames.frames[this.frame].image, drawX, drawY, table[0], table[4]);
    }
  }

  private static int[] table;
  public static void initStatics() {
      (table = new int[5])[0] = 0x3d & (0x3d ^ -1);
      table[1] = 1;
      table[2] = 2;
      table[3] = 8;
      table[4] = 3;
  }

  /**
   * Spawning, updating or painting after this fails until initStatics runs again.
   */
  public static void clearStatics() { table = null; }
}
