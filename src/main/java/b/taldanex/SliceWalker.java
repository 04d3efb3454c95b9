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
  private int head, fromIndex, toIndex, midIndex, stepX, stepY;
  private static int[] params = Bootstrap.values;

  public SliceWalker(Holder src, int index, Output attachment, int from, int to)
  {
    this.tail = params[1] != 0;
    this.attachment = attachment;
    this.source = src;
    this.entry = Effect.ENTRIES[index];
    this.head = entry.step;
    this.fromIndex = from;
    this.toIndex = to;
    // A locked target, when set, wins over the default one.
    Segment cursor = src.head == null ? src.tail : src.head;
    // fixed-point angle from the start point towards the target
    int mid = Calc.angle(cursor.getX() - from, cursor.getY() - to);
    SliceWalker self = this;
    this.midIndex = mid;
    // per-step movement along that angle, scaled down by the configured shift
    self.stepX = self.head * Calc.cos(mid) >> params[2];
    self.stepY = self.head * Calc.sin(mid) >> params[2];
  }
}
