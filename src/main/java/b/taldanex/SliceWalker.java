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
  private boolean flying;
  private Output attachment;
  private Holder owner;
  private Effect effect;
  private int speed, posX, posY, heading, velX, velY;
  private static int[] params = Bootstrap.values;

  public SliceWalker(Holder owner, int index, Output attachment, int x, int y)
  {
    this.flying = params[1] != 0;
    this.attachment = attachment;
    this.owner = owner;
    this.effect = Effect.ENTRIES[index];
    this.speed = effect.step;
    this.posX = x;
    this.posY = y;
    // A locked target, when set, wins over the default one.
    Segment target = owner.head == null ? owner.tail : owner.head;
    // fixed-point angle from the start point towards the target
    int angle = Calc.angle(target.getX() - x, target.getY() - y);
    this.heading = angle;
    // per-step movement along that angle, scaled down by the configured shift
    this.velX = this.speed * Calc.cos(angle) >> params[2];
    this.velY = this.speed * Calc.sin(angle) >> params[2];
  }
}
