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
    public int count, speed, level, delay, score;
    public String[] labels;
    public byte flags, kind;
    public long startTime;
    public String title;
    public String[] texts;
    public static LimitedVector list;
    private int timer;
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
    // speed selects the layout: 0 = title, labels and elapsed time, 1 = title with count/score, 2 = title with a fixed second line
    public final void draw(ScreenGraphics textRenderer, int offsetX, int offsetY)
    {
      GameFont font = GameFont.standard;
      // flags 0, 1 and 2 pick small, medium and large; any other value keeps the plain font.
      if (this.flags == values[0])
      {
        font = GameFont.highlight;
      }
      else if (this.flags == values[3])
      {
        font = GameFont.accent;
      }
      else if (this.flags == values[4])
      {
        font = GameFont.alert;
      }
      if (this.speed == values[0])
      {
        font.draw(textRenderer, this.title, offsetX + values[5], offsetY + values[3], values[0]);
        if (this.kind == values[0])
        {
          // labels must hold at least one entry here; the suffix is added only when there are two
          // or more.
          GameFont.detail.draw
            (
              textRenderer, 
              labels[values[0]] + (labels.length > values[3] ? StringCodec.decode("465B40") : 
                ""), 
              offsetX + values[5], offsetY + values[6], 
              values[0]);
        }
        else
        {
          GameFont.emphasis.draw
            (
              textRenderer, 
              labels[values[0]] + (labels.length > values[3] ? StringCodec.decode("465B40") : 
                ""), 
              offsetX + values[5], offsetY + values[6], 
              values[0]);
        }
        GameFont.detail.draw
          (
            textRenderer, TimeFormat.format(this.timer) + " " + Messages.timeSuffix, 
            offsetX + FrameProcessor.instance.width - values[5], offsetY + values[3], values[3]);
      }
      if (this.speed == values[3])
      {
        font.draw(textRenderer, this.title + StringCodec.decode("485D") + this.count + StringCodec.decode("47") + this.score + StringCodec.decode("41"), offsetX + values[5], offsetY + values[3], values[0]);
        GameFont.caption.draw(textRenderer, Messages.timePrefix + " " + TimeFormat.format(this.timer) + " " + Messages.timeSuffix, offsetX + values[5], offsetY + values[6], values[0]);
      }
      if (this.speed == values[4])
      {
        font.draw(textRenderer, this.title, offsetX + values[5], offsetY + values[3], values[0]);
        GameFont.caption.draw(textRenderer, Messages.statusText, offsetX + values[5], offsetY + values[6], values[0]);
      }
    }
    // Replaces the entry with the same level, drops finished entries and keeps at most 20
    public static void updateList(GameObject u, int n, boolean b)
    {
        for (int i = 0; i < GameObject.list.size(); ++i)
        {
            final GameObject other = (GameObject) GameObject.list.elementAt(i);
            if (other.level == u.level)
            {
                GameObject.list.removeElement(other);
                if (!b)
                {
                    GameObject.list.insertElementAt(u, i);
                    return;
                }
                GameObject.list.insertElementAt(u, 0);
                return;
            }
            if (other.score != 0 && other.count == other.score)
            {
                GameObject.list.removeElement(other);
                --i;
            }
        }
        // n == -1 appends at the end; any other n inserts at the front.
        if (n == -1)
        {
            GameObject.list.addElement(u);
        }
        else
        {
            GameObject.list.insertElementAt(u, 0);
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
        // A startTime of 0 means the timer is not running; timer then keeps its last value.
        if (this.startTime != 0L)
        {
            // startTime is compared against whole seconds, so it must be stored in seconds, not
            // milliseconds.
            this.timer = (int)(System.currentTimeMillis() / 1000L - this.startTime);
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
