/*
 * Subclass of Vector that prints a warning with the vector's name and current size when an add or
 * insert starts with more elements than a shared static limit; the element is stored anyway. The
 * limit sits in a one-element static array that the static initializer sets to 1000 through
 * initStatics and that clearStatics nulls.
 */
package c.taldanex;

import taldanex.StringCodec;

import unnamed.Static;

import java.util.Vector;

public class LimitedVector extends Vector {
   private String name;
   /**
    * One array shared by all instances, so changing the limit affects every vector at once.
    */
   private static int[] maxSize;

   public synchronized boolean removeElement(Object element) {
      return super.removeElement(element);
   }

   public synchronized void addElement(Object element) {
      // Only warns when the size limit is exceeded; the element is still added
      if(this.size() > maxSize[0]) {
         System.out.println(new StringBuffer(StringCodec.decode("1409121B4C484D4C1409121B4C484D4C1409121B4C484D4C1409121B4C484D4C1409121B4C484D4C1409121B")).append(this.name).append(StringCodec.decode("481B1B0A0D14")).append(this.size()).toString());
      }

      super.addElement(element);
   }

   public synchronized void removeElementAt(int index) {
      super.removeElementAt(index);
   }

   public synchronized void insertElementAt(Object element, int index) {
      // Size is checked before the insert, so with limit 1000 the warning first prints when
      // inserting the 1002nd element.
      if(this.size() > maxSize[0]) {
         System.out.println(new StringBuffer(StringCodec.decode("1409121B4C484D4C1409121B4C484D4C1409121B4C484D4C1409121B4C484D4C1409121B4C484D4C1409121B")).append(this.name).append(StringCodec.decode("481B1B0A0D14")).append(this.size()).toString());
      }

      super.insertElementAt(element, index);
   }

   public LimitedVector(String name) {
      this.name = name;
   }

   private LimitedVector() {
   }

   /**
    * Must run before any add or insert, and again after clearStatics, or reading maxSize throws.
    */
   public static void initStatics() {
      maxSize = new int[1];
      maxSize[0] = 1000;
   }

   public synchronized void removeAllElements() {
      super.removeAllElements();
   }

   public static void clearStatics() {
      maxSize = null;
   }

   static {
      Static.regClass(84);
      // Runs at class load, so the limit is set before any constructor can run.
      initStatics();
   }
}
