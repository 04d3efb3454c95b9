/*
 * Builds a record stamped with FrameProcessor.clock and given defaults from a static table. The
 * static block registers the class and fills the table. After clearStatics, construction throws
 * until initStatics runs again.
 */
package app.taldanex;

import taldanex.StringCodec;

import unnamed.Static;
import main.FrameProcessor;
import taldanex.LimitedVector;

public final class Entry {

   public long id;
   public String label;
   public String name;
   public int offset;
   /**
    * This reads table on every construction, so initStatics must have run since the last clearStatics
    * call.
    */
   public int base = table[0];
   public int limit;
   public int width;
   public int height;
   public int stepX;
   public int count;
   public int stepY;
   public short kind;
   public short mode;
   public int weight;
   private static int[] table;

   static {
      Static.regClass(7);
      initStatics();
   }

   public static void initStatics() {
      table = new int[4];
      table[0] = 1;
      // x & (x^-1) is always 0, so table[1] holds 0, which becomes the default for offset and
      // height.
      table[1] = 0x1e & (0x1e^-1);
      table[2] = 4;
      table[3] = 6;
   }

   public Entry(int limit, short mode, String label, String name, int count, short kind) {
      // The created object is not kept; only its construction is needed.
      new LimitedVector(StringCodec.decode("1E100D2E5E525E100B1D07025E404345071B09"));
      this.limit = limit;
      this.mode = mode;
      this.label = label;
      this.name = name;
      this.kind = kind;
      this.id = FrameProcessor.clock;
      this.count = count;
      // A count of zero or below becomes table[0], which initStatics sets to 1.
      if(this.count <= 0) {
         this.count = table[0];
      }

      this.offset = table[1];
      this.height = table[1];
      this.stepX = table[2];
      this.weight = table[3];
   }

   /**
    * Changes only these three fields and leaves the table-derived defaults as they were.
    */
   public final void setBounds(int limit, int stepY, int width) {
      this.limit = limit;
      this.stepY = stepY;
      this.width = width;
   }

   public static void clearStatics() {
      table = null;
   }

}
