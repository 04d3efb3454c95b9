package c.taldanex;

import taldanex.StringCodec;

import unnamed.Static;
import app.taldanex.GameFont;
import app.taldanex.Listener;
import app.taldanex.Messages;
import app.taldanex.TimeFormat;
import main.FrameProcessor;
import taldanex.LimitedVector;
import taldanex.ScreenGraphics;

public final class GameObject implements Listener
{
    public int count, layout, id, delay, total;
    public String[] labels;
    public byte style, kind;
    public long startTime;
    public String title;
    public String[] texts;
    public static LimitedVector list;
    private int elapsed;
    static
    {
        Static.regClass(128);
        initStatics();
    }
    public static void initStatics()
    {
        // Evaluates to {0, -1, 20, 1, 2, 3, 11}, because 0x10 & ~0x10 is 0. draw reads these as
        // 0/1/2 selectors and as the pixel offsets 3 (x), 1 (first line y) and 11 (second line y).
        values = new int[]
            {
                0x10 & (0x10 ^ -1), -1, 20, 1, 2, 3, 11
            };
        list = new LimitedVector(StringCodec.decode("1E552302434750570D"));
    }
    public final void onEvent(int eventId, Object object)
    {
    }
    // layout 0 = title, labels and elapsed time, 1 = title with count/total, 2 = title with a fixed second line
    public final void draw(ScreenGraphics g, int x, int y)
    {
      GameFont font = GameFont.standard;
      // style 0, 1 and 2 pick the highlight, accent and alert fonts; any other value keeps the standard font.
      if (this.style == values[0])
      {
        font = GameFont.highlight;
      }
      else if (this.style == values[3])
      {
        font = GameFont.accent;
      }
      else if (this.style == values[4])
      {
        font = GameFont.alert;
      }
      if (this.layout == values[0])
      {
        font.draw(g, this.title, x + values[5], y + values[3], values[0]);
        if (this.kind == values[0])
        {
          // labels must hold at least one entry here; the suffix is added only when there are two
          // or more.
          GameFont.detail.draw
            (
              g, 
              labels[values[0]] + (labels.length > values[3] ? StringCodec.decode("465B40") : 
                ""), 
              x + values[5], y + values[6], 
              values[0]);
        }
        else
        {
          GameFont.emphasis.draw
            (
              g, 
              labels[values[0]] + (labels.length > values[3] ? StringCodec.decode("465B40") : 
                ""), 
              x + values[5], y + values[6], 
              values[0]);
        }
        GameFont.detail.draw
          (
            g, TimeFormat.format(this.elapsed) + " " + Messages.timeSuffix, 
            x + FrameProcessor.instance.width - values[5], y + values[3], values[3]);
      }
      if (this.layout == values[3])
      {
        font.draw(g, this.title + StringCodec.decode("485D") + this.count + StringCodec.decode("47") + this.total + StringCodec.decode("41"), x + values[5], y + values[3], values[0]);
        GameFont.caption.draw(g, Messages.timePrefix + " " + TimeFormat.format(this.elapsed) + " " + Messages.timeSuffix, x + values[5], y + values[6], values[0]);
      }
      if (this.layout == values[4])
      {
        font.draw(g, this.title, x + values[5], y + values[3], values[0]);
        GameFont.caption.draw(g, Messages.statusText, x + values[5], y + values[6], values[0]);
      }
    }
    // Replaces the entry with the same id, drops finished entries and keeps at most 20
    public static void updateList(GameObject row, int position, boolean toFront)
    {
        for (int i = 0; i < GameObject.list.size(); ++i)
        {
            final GameObject other = (GameObject) GameObject.list.elementAt(i);
            if (other.id == row.id)
            {
                GameObject.list.removeElement(other);
                if (!toFront)
                {
                    GameObject.list.insertElementAt(row, i);
                    return;
                }
                GameObject.list.insertElementAt(row, 0);
                return;
            }
            if (other.total != 0 && other.count == other.total)
            {
                GameObject.list.removeElement(other);
                --i;
            }
        }
        // position -1 appends at the end; any other position inserts at the front.
        if (position == -1)
        {
            GameObject.list.addElement(row);
        }
        else
        {
            GameObject.list.insertElementAt(row, 0);
        }
        // At most one entry is added per call, so trimming one keeps the cap, provided the list
        // was already within it.
        if (GameObject.list.size() > 20)
        {
            GameObject.list.removeElementAt(GameObject.list.size() - 1);
        }
    }
    public final void updateTimer()
    {
        // A startTime of 0 means the timer is not running; elapsed then keeps its last value.
        if (this.startTime != 0L)
        {
            // startTime is compared against whole seconds, so it must be stored in seconds, not
            // milliseconds.
            this.elapsed = (int)(System.currentTimeMillis() / 1000L - this.startTime);
        }
    }
    public static void clearStatics()
    {
        // Both statics stay null until initStatics runs again, so draw and updateList must not be
        // called in between.
        GameObject.list = null;
        values = null;
    }

    private static int[] values;

}
