package app.taldanex;

import unnamed.Static;
import main.FrameProcessor;
import main.GameMidlet;
import taldanex.Handler;
import taldanex.Labels;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.TextBox;

public final class CommandHandler implements CommandListener
{
	private final TextBox textBox;
	private Handler handler;
	static
	{
		Static.regClass(57);
		initStatics();
	}

	// flags[0] is 1 once initialised; drives full-screen mode and the handler's flag
	private static int[] flags;

	CommandHandler(Handler handler,
				   TextBox textBox)
	{
		this.handler = handler;
		this.textBox = textBox;
	}

	/**
	 * Sets flags[0] to 1, so commandAction turns full-screen mode on and sets fullScreen to true.
	 */
	public static void initStatics()
	{
	 {
		 (flags = new int[1])[0] = 1;
	 }
	}

	/**
	 * The text box string reaches the handler only for the OK label, but the return to the canvas,
	 * full-screen mode and fullScreen run for every command.
	 */
	public final void commandAction(Command command, Displayable displayable)
	{
		// This matches on label text, so any command carrying the OK label counts as OK.
		if (command.getLabel().equals(Labels.OK))
			handler.onConfirm(textBox.getString());
	 Display.getDisplay(GameMidlet.instance).setCurrent((Displayable) FrameProcessor.canvas);
		((Canvas) FrameProcessor.canvas).setFullScreenMode(flags[0] != 0);
		handler.fullScreen = flags[0] != 0;
	}

	public static void clearStatics()
	{
		flags = null;
	}

}
