package b.taldanex;

import unnamed.Static;

public final class Record {
static {Static.regClass(101);
initStatics();}
private static int[]codes;
public static void initStatics(){
codes=new int[1];
codes[0]=-1;}
/**
 * Copied from codes[0] per instance, so -1 by default; fails once clearStatics() has run.
 */
public int offset=codes[0];
public String title;
public short level;
public String summary;
public String description;
public short weight;
public int size;
public int mode;
public int count;
public static void clearStatics(){codes=null;}}
