package c.taldanex;

import taldanex.StringCodec;
import app.taldanex.Notice;

import unnamed.Static;

public final class TravelStep
{
static
{
	Static.regClass(124);
	initStatics();
}


   public final void update()
  {
        // With both mode and depth at -1 the target comes from a key lookup; with both set it is
        // written directly; a mix does nothing.
        if (mode == codes[0] && depth == codes[0])
        { 
            TableEntry found = null;
            // find the entry whose sequence, joined by spaces, equals this lookup's key
            for (int i = codes[1]; i < Table.entries.size(); i++)
            {
                TableEntry entry = (TableEntry) Table.entries.elementAt(i);
                String key = Table.keys[index];
                Sequence sequence = entry.sequence;
                StringBuffer buffer = new StringBuffer();
                for (int part = codes[1]; part < sequence.parts.length; part++)
                {
                    buffer.append(sequence.parts[part]);
                    buffer.append(" ");
                }
                // trim drops the space after the last part, so parts "a","b" match key "a b".
                if (key.equals(buffer.toString().trim()))
                {
                    found = entry;
                    break;
                }
            }
            if (found != null)
            { // place near the entry, kept inside the width
                // For example, left 10 gives 15; left 100 and right 200 on width 400 give 150;
                // right 380 gives 385.
                int x = found.left < codes[2] ? codes[3] : 
                    found.right <= (Table.width - codes[2]) ? (found.right + found.left) / codes[4] : (Table.width - codes[3]);
                short id = found.id;
                if (x != codes[0] && id != codes[0])
                {
                    Popup.show(x, id);
                    if (found.children)
                    {
                        TravelController.getInstance().openExpanded();
                        return;
                    }
                    TravelController.getInstance().open();
                    return;
                }
                Notice.current.show(StringCodec.decode("2BB6DD475CD58AA7015516868A9748101A14"), codes[1]);
            }
            return;
        }
        if (depth != codes[0] && mode != codes[0])
        {
            TravelController.getInstance().prepare(depth);
            TravelController.getInstance().write((short) depth, (byte) mode);
        }
    }

    private static int[] codes;
private static void fillCodes() {
    codes = new int[5]; 
// A new int array starts at zero, so this sets codes[0] to -1, the "unset" marker tested for mode,
// depth, x and id.
codes[0] = codes[0] - 1;
codes[1] = 0;
codes[2] = 64 - 0x4;
codes[3] = 13 + 2;
codes[4] = 5 ^ 7;

	
	}
public TravelStep(int index, int depth, int mode)
  {
    this.index = index;
    this.depth = depth;
    this.mode = mode;
  }
	private int depth;
private   int mode;
	static public   void initStatics()
	{
		fillCodes();
		}
 public int index;

public static void clearStatics() {

}
 
 }
