package c.taldanex;

import taldanex.Hero;

import unnamed.Static;

public final class Codes {
 // defaults read by the constructor
 private static int[] values;

 public int base;
 public int level;
 public int mode;
 public int count;

 public Hero handler;

 public int  size;
 public int  total;
 public int  offset;
 public int  start;
 public int  limit;

 public boolean enabled;
 public boolean ready;
 public boolean flagged;

 static {
  Static.regClass(40);
  initStatics();
 }

 /**
  * Needs values set; after clearStatics() it is null, so construction throws NullPointerException until
  * initStatics() runs again.
  */
 public Codes() {
  this.base = values[0];
  this.start= values[0];

  this.enabled = values[1] != 0;
  // Both flagged and ready come from values[2], so they always start equal.
  this.flagged = values[2] != 0;
  this.ready   = values[2] != 0;
 }

 public static void initStatics() {
  values = new int[3];

  values[0] = 0xfffffc19;
  values[1] = 0x00000001;
  values[2] = 0x00000000;
 }

 public static void clearStatics() {
  values =
   null;
 }
}
