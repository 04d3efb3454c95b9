package b.taldanex;

public final class SliceWalker
{
  public SliceWalker(Shooter src, int index, Attachment attachment, int from, int to)
  {
    this.tail = params[1] != 0;
    this.attachment = attachment;
    this.source = src;
    this.entry = Entry.ENTRIES[index];
    this.head = entry.step;
    this.fromIndex = from;
    this.toIndex = to;
    // A locked target, when set, wins over the default one.
    Target cursor = src.lockedTarget == null ? src.defaultTarget : src.lockedTarget;
    // fixed-point angle from the start point towards the target
    int mid = FixedMath.angleOf(cursor.getX() - from, cursor.getY() - to);
    SliceWalker self = this;
    this.midIndex = mid;
    // per-step movement along that angle, scaled down by the configured shift
    self.stepX = self.head * FixedMath.cos(mid) >> params[2];
    self.stepY = self.head * FixedMath.sin(mid) >> params[2];
  }
}
