package b.taldanex;

import app.taldanex.Bootstrap;
import app.taldanex.Effect;
import app.taldanex.Holder;
import app.taldanex.Output;
import app.taldanex.Segment;
import taldanex.Calc;

public final class SliceWalker
{
  // The b copy of the homing projectile (app.taldanex.Bootstrap); only its constructor is here.
  private boolean tail;
  private Output attachment;
  private Holder source;
  private Effect entry;
  private int speed, posX, posY, heading, stepX, stepY;
  private static int[] params = Bootstrap.values;

  public SliceWalker(Holder src, int index, Output attachment, int x, int y)
  {
    this.tail = params[1] != 0;
    this.attachment = attachment;
    this.source = src;
    this.entry = Effect.ENTRIES[index];
    this.speed = entry.step;
    this.posX = x;
    this.posY = y;
    // A locked target, when set, wins over the default one.
    Segment target = src.head == null ? src.tail : src.head;
    // fixed-point angle from the start point towards the target
    int angle = Calc.angle(target.getX() - x, target.getY() - y);
    this.heading = angle;
    // per-step movement along that angle, scaled down by the configured shift
    this.stepX = this.speed * Calc.cos(angle) >> params[2];
    this.stepY = this.speed * Calc.sin(angle) >> params[2];
  }
}
