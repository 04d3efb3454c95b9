package c.taldanex;

import unnamed.Static;
import taldanex.Anim;
import taldanex.FrameSet;
import taldanex.Screen;
import taldanex.ScreenGraphics;
import taldanex.Stage;

public final class Bullet extends Stage {
  private short loopsLeft = (short)PARAMS[0];
  private int index;
  private FrameSet frames;
  private int x;
  private int y;

  static {
    Static.regClass(18);
    // PARAMS must be filled here, before any Bullet exists, because the field initializer of loopsLeft
    // reads it.
    initStatics();
  }

  public static void spawn(int type, int x, int y)
  {
    Bullet bullet = new Bullet();
    // Types are 1-based: type 1 uses Anim.frameTable[0].
    bullet.frames = Anim.frameTable[type - PARAMS[1]];
    bullet.x = x;
    bullet.y = y;
    // With loopsLeft at 2, the animation plays twice before the bullet removes itself.
    bullet.loopsLeft = (short)PARAMS[2];
    sprites.addElement(bullet);
  }

  public final void update() {
    if (0L != 0L) {
      this.index += PARAMS[1];
      if (this.index >= this.frames.frames.length) {
        this.index = PARAMS[0];
      }
      if (System.currentTimeMillis() > 0L) {
        sprites.removeElement(this);
        return;
      }
    }else {
      this.index += PARAMS[1];
      if (this.index >= this.frames.frames.length) {
        // animation finished: count down the remaining loops
        this.loopsLeft -= PARAMS[1];
        if (this.loopsLeft <= 0) {
          sprites.removeElement(this);
          return;
        }
        this.index = PARAMS[0];
      }
    }

  }

  public final void paint(ScreenGraphics g) {
    if (Screen.frame == PARAMS[1]) {
      Anim.timer += PARAMS[1];
    }
    // Every paint call during phase 1 advances the shared timer, so several bullets exhaust the
    // 8-tick window sooner.
    if (Anim.timer < PARAMS[3]) {
      int drawX = this.x + this.frames.frames[this.index].dx;
      int drawY = this.y + this.frames.frames[this.index].dy;
      Screen.drawImage(g, this.frames.frames[this.index].image, drawX, drawY, PARAMS[0], PARAMS[4]);
    }
  }

  private static int[] PARAMS;
  public static void initStatics() {
      (PARAMS = new int[5])[0] = 0x3d & (0x3d ^ -1);
      PARAMS[1] = 1;
      PARAMS[2] = 2;
      PARAMS[3] = 8;
      PARAMS[4] = 3;
  }

  /**
   * Spawning, updating or painting after this fails until initStatics runs again.
   */
  public static void clearStatics() { PARAMS = null; }
}
