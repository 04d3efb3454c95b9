package app.taldanex;

import taldanex.StringCodec;

import unnamed.Static;
import c.taldanex.FontManager;
import c.taldanex.Scene;
import c.taldanex.Stage;
import main.FrameProcessor;
import taldanex.ScreenGraphics;

public final class Countdown {

	public int row;
	/**
	 * Initializers read table, so a Countdown can be built only after the static block runs and
	 * before clearStatics(); otherwise construction throws NullPointerException.
	 */
	public int column = table[0];
	public short kind;

	private int index;
	private int scale = table[1];
	private int position;
	private String label;

	private long now;
	private long lastTick;

	private boolean visible;
	private boolean enabled;
	private boolean horizontal;
	private static int[] table;

	static{
		Static.regClass(131);
		initStatics();
	}

	public static void initStatics(){
		table = new int[11];
		table[0] = 0;
		table[1] = 100;
		table[2] = 60;
		table[3] = 14;
		table[4] = 1;
		table[5] = -1;
		table[6] = 2;
		table[7] = 40;
		table[8] = 80;
		table[9] = 8421504;
		table[10] = 16777215;
	}

	public Countdown(){
	}

	public Countdown(short k, int p){
		this.kind = k;
		// The value splits by 60: 125 gives row 2, column 5.
		this.row = p/table[2];
		this.column = p%table[2];
		this.position = p;
		this.index = p;
		this.now = System.currentTimeMillis();
		this.lastTick = this.now;
		this.visible = kind==table[3]?(table[4]&1)!=0:(table[0]&1)!=0;
	}

	public final void set(byte by, String str1, int p){
		// Only p of -1 sets horizontal; Java then gives row 0 and column -1.
		this.horizontal = p==table[5]?table[4]!=0:table[0]!=0;
		this.enabled = table[4]!=0;
		this.row = p/table[2];
		this.column = p%table[2];
		this.kind = by;
		this.position = p;
		this.index = p;
		this.label = str1;
		this.now = System.currentTimeMillis();
		this.lastTick = now;
		this.visible = kind==table[3]?(table[4]&1)!=0:(table[0]&1)!=0;
	}

	public static boolean isActive(int kind){
		for(int i = table[0];i<Scene.sprites.size();i++){
			Countdown sp = (Countdown)Scene.sprites.elementAt(i);
			if(sp.kind==kind)return table[4]!=0;
		}
		return table[0]!=0;
	}

	public static Countdown findPending(int kind){
		for(int i = table[0];i<Stage.overlays.size();i++){
			Countdown sp = (Countdown)Stage.overlays.elementAt(i);
			if(sp.kind==kind)return sp;
		}
		return null;
	}

	public static boolean isPending(int kind){
		for(int i = table[0];i<Stage.overlays.size();i++){
			Countdown sp = (Countdown)Stage.overlays.elementAt(i);
			if(sp.kind==kind)return table[4]!=0;
		}
		return table[0]!=0;
	}

	public final void setIndex(int tick){
		this.row = tick/table[2];
		this.column = tick%table[2];
		this.position = tick;
		this.index = tick;
		this.enabled = table[0]!=0;
		this.now = System.currentTimeMillis();
		this.lastTick = now;
	}

	public final void drawTo(ScreenGraphics im, int p, int p2){
		if(visible){
		 	if(Scene.getActive()!=null){
			 int w = FrameProcessor.screenWidth/table[6]-table[7];
			 int h = FrameProcessor.screenHeight-table[8];
			 im.setColor(table[9]);
			 im.fillRect(w, h, table[8], table[6]);
			 im.setColor(table[10]);
			 // The filled width scales 80 by the percent: 75 gives 60.
			 if(scale>0)im.fillRect(w, h, (table[8]*scale)/table[1], table[6]);
			}
		}
		else{
		 String str1 = row+StringCodec.decode("4F");
		 // Row text shows while row is positive, column text at row 0, and nothing below 0.
		 if(row<=0)str1 = column+StringCodec.decode("1B");
		 if(row<0)str1 = "";
		 if(horizontal)str1 = "";
		 FontManager.font.drawString(im, label+" "+str1, p, p2, table[0], FontManager.style);
		}
	}

	public static Countdown findActive(int kind){
		for(int i = table[0];i<Scene.sprites.size();i++){
			Countdown sp = (Countdown)Scene.sprites.elementAt(i);
			if(sp.kind==kind)return sp;
		}
		return null;
	}

	public final void update(){
		this.now = System.currentTimeMillis();
		// counts down once per second
		if(now-lastTick>=1000){
		 lastTick = System.currentTimeMillis();
		 // Column and index drop by one per tick; when column reaches 0 it wraps to 60 and row
		 // drops by one.
		 this.column = column-table[4];
		 this.index = index-table[4];
		 if(column<=0){
		 	this.column = table[2];
		 	this.row = row-table[4];
		 }
		 if(position>0){
		  // Remaining share as a percent: index 90 of position 120 gives 75.
		  this.scale = (index*table[1])/position;
		 }
		}

		// Once row goes negative, a disabled sprite leaves ActiveList, and an enabled,
		// non-horizontal one leaves PendingList.
		if(row<0&&!enabled)Scene.sprites.removeElement(this);
		if(row<0&&enabled&&!horizontal)Stage.overlays.removeElement(this);
	}

	public static void clearStatics(){
		table = null;
	}

}
