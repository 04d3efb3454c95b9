package c.taldanex;

import unnamed.Static;

/**
 * Holds range and limit values set in one call to configure.
 */
public final class Params {
   public boolean enabled;
   public int startIndex;
   public int endIndex;
   public int stepSize;
   public int tagCount;
   public int limit;
   public int depth;
   public int offset;
   private static int[] flags;

   /**
    * Needs initStatics to have run since the last clearStatics, or flags is null; after initStatics every
    * new instance starts disabled.
    */
   public Params() {
      this.enabled = flags[0] != 0;
   }

   /**
    * The offset field is never written here and keeps its earlier value.
    */
   public final void configure(int startIndex, int endIndex, int stepSize, int tagCount, int limit, int depth, boolean enabled) {
      this.startIndex = startIndex;
      this.endIndex = endIndex;
      this.stepSize = stepSize;
      this.tagCount = tagCount;
      this.limit = limit;
      this.depth = depth;
      this.enabled = enabled;
   }

   public static void initStatics() {
      flags = new int[1];
      flags[0] = 0;
   }

   public static void clearStatics() {
      flags = null;
   }

   static {
      Static.regClass(82);
      initStatics();
   }
}
