package c.taldanex;

import unnamed.Static;
import app.main2.GameMidlet;
import app.main2.GameCanvas;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.TextBox;

public final class MenuScreen implements CommandListener {
    
    static {
        Static.regClass(57);
        cinitclone();
    }
    
    private TextInputHost parent;
    private final TextBox box;
    
    // Full-screen mode flag, applied to the canvas after each command
    private static int[] flags;
    
    MenuScreen(TextInputHost _parent, TextBox _box) {
        
        parent = _parent;
        box = _box;
    }
    
    public final void commandAction(Command com, Displayable disp) {
        
        // Only the confirm label passes the text back; every other command just closes the box.
        if (com.getLabel().equals(Labels.confirm)) {
            parent.onTextEntered(box.getString());
        }
        ScreenManager.show(GameMidlet.gameScreen);
        
        Canvas canvas = ((Canvas)GameCanvas.canvas);
        // flags is null after clears(), so a command arriving then throws NullPointerException.
        canvas.setFullScreenMode(flags[0] != 0);
        // Keeps the host's flag matching the canvas mode just set.
        parent.fullScreenMode = flags[0] != 0;
    }
    
    public static void cinitclone() {flags = new int[1]; flags[0] = 1;}
    
    public static void clears() {flags = null;}
}
