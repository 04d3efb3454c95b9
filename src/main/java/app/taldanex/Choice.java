/*
 * Keeps a shared list of Choice entries and draws each entry as a two-line row. The static block
 * fills a small constant table that add and paint both read. add replaces an entry with the same
 * id, drops finished entries and caps the list at 20. tick turns startTime into elapsed seconds
 * for paint to show, so it must run before paint for the timer to be current.
 */
package app.taldanex;

import taldanex.StringCodec;

import unnamed.Static;
import main.FrameProcessor;
import taldanex.LimitedVector;
import taldanex.ScreenGraphics;

public final class Choice
        implements Listener {
    /**
     * Shared by every instance; add casts each element to Choice, so it must hold only Choice
     * objects.
     */
    public static LimitedVector list;

    private static int[] codes;

    static {
        // The static block must run initStatics before paint or add, which both read codes.
        Static.regClass(128);
        initStatics();
    }

    /**
     * Fills the constant table: index 0 is 0 (0x10 masked by its own complement), 1 is -1, the
     * append marker in add, 2 is 20, the list limit, and 3 to 6 are 1, 2, 3 and 11, used as
     * style and layout values and pixel offsets.
     */
    public static void initStatics() {
        (codes = new int[7])[0] = 0x10
                & (0x10 ^ -1);
        codes[1] = -1;
        codes[2] = 20;
        codes[3] = 1;
        codes[4] = 2;
        codes[5] = 3;
        codes[6] = 11;
        list = new LimitedVector(StringCodec.decode("1E552302434750570D"));
    }

    public String[] names;
    public int total;
    public int count;
    public int length;
    /**
     * Whole seconds since the epoch, since tick subtracts it from currentTimeMillis divided by
     * 1000; 0 leaves the timer stopped.
     */
    public long startTime;
    /**
     * 0 picks the highlight font, 1 accent, 2 alert, and any other value the standard font.
     */
    public byte style;
    public byte flag;
    public String name;
    /**
     * Values 0, 1 and 2 each pick a row format; any other value draws nothing.
     */
    public int layout;
    public int id;
    public String[] labels;
    /**
     * Set only by tick and read by paint through TimeFormat.
     */
    private int elapsed;

    public final void paint(ScreenGraphics g,
            int x, int y) {
        GameFont font = GameFont.standard;
        if (style
                == 0) {
            font = GameFont.highlight;
        } else if (style == codes[3]) {
            font = GameFont.accent;
        } else if (style == codes[4]) {
            font = GameFont.alert;
        }
        // The name goes on the first line at y + 1 and the first label on the second line at y +
        // 11, 3 pixels in from x.
        if (layout
                == 0) {
            font.draw(g,
                    name,
                    x
                    + codes[5],
                    y
                    + codes[3],
                    codes[0]);
            // labels must be non-null and non-empty, since labels[0] is always read here. A suffix
            // is appended only when there is more than one label.
            if (flag
                    == 0) {
                GameFont.detail.draw(g,
                        new StringBuffer(String.valueOf(labels[codes[0]]))
                        .append(labels.length
                        > codes[3]
                        ? StringCodec.decode("465B40")
                        : "").toString(),
                        x
                        + codes[5],
                        y
                        + codes[6],
                        codes[0]);
            } else {
                GameFont.emphasis.draw(g,
                        new StringBuffer(String.valueOf(labels[codes[0]]))
                        .append(labels.length
                        > codes[3]
                        ? StringCodec.decode("465B40")
                        : "").toString(),
                        x
                        + codes[5],
                        y
                        + codes[6],
                        codes[0]);
            }
            // Drawn from the right edge, 3 pixels in from x plus the list width.
            GameFont.detail.draw(g,
                    new StringBuffer(String.valueOf(TimeFormat.format(elapsed)))
                    .append(" ")
                    .append(Messages.timeSuffix)
                    .toString(),
                    x
                    + FrameProcessor.instance.width
                    - codes[5],
                    y
                    + codes[3],
                    codes[3]);
        }
        // The name is followed by count and total, joined by short decoded separators; the elapsed
        // time goes on the second line between the prefix and suffix messages.
        if (layout == codes[3]) {
            font.draw(g,
                    new StringBuffer(String.valueOf(name))
                    .append(StringCodec.decode("485D"))
                    .append(count)
                    .append(StringCodec.decode("47"))
                    .append(total)
                    .append(StringCodec.decode("41"))
                    .toString(),
                    x
                    + codes[5],
                    y
                    + codes[3],
                    codes[0]);
            GameFont.caption.draw(g,
                    new StringBuffer(String.valueOf(Messages.timePrefix))
                    .append(" ")
                    .append(TimeFormat.format(elapsed))
                    .append(" ")
                    .append(Messages.timeSuffix)
                    .toString(),
                    x
                    + codes[5],
                    y
                    + codes[6],
                    codes[0]);
        }
        if (layout == codes[4]) {
            font.draw(g,
                    name,
                    x
                    + codes[5],
                    y
                    + codes[3],
                    codes[0]);
            // Shows a fixed status message on the second line instead of any per-entry data.
            GameFont.caption.draw(g,
                    Messages.statusText,
                    x
                    + codes[5],
                    y
                    + codes[6],
                    codes[0]);
        }
    }

    /**
     * Every event is ignored.
     */
    public final void onEvent(int id,
            Object payload) {}

    // Replaces an entry with the same id (in place, or at the front when toFront is set),
    // drops full entries, then adds the item and keeps at most 20 entries.
    public static void add(Choice item,
            int position, boolean toFront) {
        // Entries are checked only until the first id match, so finished entries after that match
        // stay in the list.
        for (int i = codes[0]; i < list.size(); i++) {
            Choice existing;
            if ((existing = (Choice) list.elementAt(i)).id == item.id) {
                list.removeElement(existing);
                if (!toFront) {
                    // The old entry was just removed, so inserting at i puts the new one in the
                    // same slot.
                    list.insertElementAt(item, i);
                    return;
                }
                list.insertElementAt(item, codes[0]);
                return;
            }
            // A total of 0 marks an entry that is never dropped as full.
            if (existing.total != 0
                    && existing.count == existing.total) {
                list.removeElement(existing);
                // Steps back so the element that shifted into slot i is not skipped.
                i--;
            }
        }
        // -1 appends at the end; any other position inserts at the front.
        if (position == codes[1]) {
            list.addElement(item);
        } else {
            list.insertElementAt(item, codes[0]);
        }
        if (list.size() > codes[2]) {
            // Only one entry is removed per call, so with 21 entries the list goes back to 20.
            list.removeElementAt(list.size() - codes[3]);
        }
    }

    public final void tick() {
        if (startTime != 0L) {
            // For example, a startTime of 1000 with a clock of 1090500 ms gives 1090 - 1000 = 90
            // seconds.
            elapsed = (int) (System.currentTimeMillis() / 1000L - startTime);
        }
    }

    /**
     * After this, paint and add throw NullPointerException until initStatics runs again.
     */
    public static void clearStatics() {
        list = null;
        codes = null;
    }
}
