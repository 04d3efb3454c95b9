package app.taldanex;

import taldanex.StringCodec;

import unnamed.Static;
import c.taldanex.FontManager;
import c.taldanex.Scene;
import c.taldanex.Stage;
import main.FrameProcessor;
import taldanex.ScreenGraphics;

public final class Countdown {

	public int minutes;
	/**
	 * Initializers read table, so a Countdown can be built only after the static block runs and
	 * before clearStatics(); otherwise construction throws NullPointerException.
	 */
	public int seconds = table[0];
	public short kind;

	private int countLeft;
	private int percentLeft = table[1];
	private int count;
	private String label;

	private long now;
	private long lastTick;

	private boolean showsBar;
	private boolean pending;
	private boolean untimed;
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

	public Countdown(short kind, int count){
		this.kind = kind;
		// The value splits by 60: 125 gives minutes 2, seconds 5.
		this.minutes = count/table[2];
		this.seconds = count%table[2];
		this.count = count;
		this.countLeft = count;
		this.now = System.currentTimeMillis();
		this.lastTick = this.now;
		this.showsBar = kind==table[3]?(table[4]&1)!=0:(table[0]&1)!=0;
	}

	public final void set(byte kind, String label, int count){
		// Only a count of -1 sets untimed; Java then gives minutes 0 and seconds -1.
		this.untimed = count==table[5]?table[4]!=0:table[0]!=0;
		this.pending = table[4]!=0;
		this.minutes = count/table[2];
		this.seconds = count%table[2];
		this.kind = kind;
		this.count = count;
		this.countLeft = count;
		this.label = label;
		this.now = System.currentTimeMillis();
		this.lastTick = now;
		this.showsBar = kind==table[3]?(table[4]&1)!=0:(table[0]&1)!=0;
	}

	public static boolean isActive(int kind){
		for(int i = table[0];i<Scene.sprites.size();i++){
			Countdown timer = (Countdown)Scene.sprites.elementAt(i);
			if(timer.kind==kind)return table[4]!=0;
		}
		return table[0]!=0;
	}

	public static Countdown findPending(int kind){
		for(int i = table[0];i<Stage.overlays.size();i++){
			Countdown timer = (Countdown)Stage.overlays.elementAt(i);
			if(timer.kind==kind)return timer;
		}
		return null;
	}

	public static boolean isPending(int kind){
		for(int i = table[0];i<Stage.overlays.size();i++){
			Countdown timer = (Countdown)Stage.overlays.elementAt(i);
			if(timer.kind==kind)return table[4]!=0;
		}
		return table[0]!=0;
	}

	public final void setTime(int count){
		this.minutes = count/table[2];
		this.seconds = count%table[2];
		this.count = count;
		this.countLeft = count;
		this.pending = table[0]!=0;
		this.now = System.currentTimeMillis();
		this.lastTick = now;
	}

	public final void drawTo(ScreenGraphics g, int x, int y){
		if(showsBar){
		 	if(Scene.getActive()!=null){
			 int barX = FrameProcessor.screenWidth/table[6]-table[7];
			 int barY = FrameProcessor.screenHeight-table[8];
			 g.setColor(table[9]);
			 g.fillRect(barX, barY, table[8], table[6]);
			 g.setColor(table[10]);
			 // The filled width scales 80 by percentLeft: 75 gives 60.
			 if(percentLeft>0)g.fillRect(barX, barY, (table[8]*percentLeft)/table[1], table[6]);
			}
		}
		else{
		 String text = minutes+StringCodec.decode("4F");
		 // Minutes show while positive, seconds at minutes 0, and nothing below 0.
		 if(minutes<=0)text = seconds+StringCodec.decode("1B");
		 if(minutes<0)text = "";
		 if(untimed)text = "";
		 FontManager.font.drawString(g, label+" "+text, x, y, table[0], FontManager.style);
		}
	}

	public static Countdown findActive(int kind){
		for(int i = table[0];i<Scene.sprites.size();i++){
			Countdown timer = (Countdown)Scene.sprites.elementAt(i);
			if(timer.kind==kind)return timer;
		}
		return null;
	}

	public final void update(){
		this.now = System.currentTimeMillis();
		// counts down once per second
		if(now-lastTick>=1000){
		 lastTick = System.currentTimeMillis();
		 // Seconds and countLeft drop by one per tick; when seconds reaches 0 it wraps to 60 and
		 // minutes drops by one.
		 this.seconds = seconds-table[4];
		 this.countLeft = countLeft-table[4];
		 if(seconds<=0){
		 	this.seconds = table[2];
		 	this.minutes = minutes-table[4];
		 }
		 if(count>0){
		  // Remaining share as a percent: countLeft 90 of count 120 gives 75.
		  this.percentLeft = (countLeft*table[1])/count;
		 }
		}

		// Once minutes goes negative, a running timer leaves Scene.sprites, and a pending,
		// timed one leaves Stage.overlays.
		if(minutes<0&&!pending)Scene.sprites.removeElement(this);
		if(minutes<0&&pending&&!untimed)Stage.overlays.removeElement(this);
	}

	public static void clearStatics(){
		table = null;
	}

}
