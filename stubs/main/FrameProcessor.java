// Stand-in for the game client's concrete main canvas (host code, not rebuilt): it registers
// itself as the displayed canvas when built; each frame it counts the tick and calls the
// program's per-frame work (effects, banner, timers, message-list rows, dialog, watchdogs); it
// paints the HUD, effects, notices, banner and dialog over a plain background, opens the toggle
// menu on '*' and shows popup menus as a List.
package main;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.List;
import java.util.Vector;

import app.taldanex.Listener;
import taldanex.Button;
import app.taldanex.Notice;
import app.taldanex.TaldaNexHandler;
import b.taldanex.Backlight;
import taldanex.Fonts;
import taldanex.GameSettings;
import taldanex.Hero;

import taldanex.GameCanvas;
import taldanex.GameWindow;
import taldanex.HeroState;
import taldanex.Renderer;
import taldanex.ScreenGraphics;
import taldanex.StartScreen;
import taldanex.SelfAction;
import taldanex.Stage;
import taldanex.Throttle;
import taldanex.TimedGate;
import c.taldanex.GameLogic;
import c.taldanex.StateThread;

public class FrameProcessor extends GameCanvas {
    public static FrameProcessor instance;
    public static Renderer renderer;
    public static Displayable mainDisplayable;
    public static Displayable nextScreen;
    public static Object canvas;
    public static int tick;
    public static long clock;
    public static int screenWidth, screenHeight;
    /** The last pointer event the canvas got: its kind ('p'ress, 'r'elease, 'd'rag) and place. */
    public static char pointerKind;
    public static int pointerX, pointerY;
    /** The host's current view and its start (login) and select views, set by a run or a test. */
    public static Object currentView, selectView;
    public static StartScreen startView;
    /** The host's main and map views, set by a run or a test. */
    public static Object mainScreen, mapScreen;
    /** How often the program asked the canvas to prepare (reset) its view state. */
    public static int prepared;
    /** The notice banner's centre; the list width; whether the device has a pointer. */
    public static int centerX;
    public int width;
    public static boolean touchEnabled;
    /** Keys pressed since the program last cleared them, by num-pad index (UP 2, DOWN 8). */
    public static boolean[] flags = new boolean[10];
    /** Pointer down. */
    public static boolean gate;
    /** Flags that skip part of the program's work (probably the host's one low-graphics flag), set by a run or test. */
    public static boolean halted, busy, paused, enabled, ready;
    /** The viewport span (app/GridRules). */
    public static int span;
    /** The last message the program showed. */
    public static String message;

    public FrameProcessor() {
        instance = this;
        mainDisplayable = this;
        nextScreen = this;
        canvas = this;
        screenWidth = getWidth();
        screenHeight = getHeight();
        centerX = screenWidth / 2;
        width = screenWidth;
        touchEnabled = hasPointerEvents();
        // The one-shot action's thread waits for the main or map view from the start.
        StateThread.getInstance();
    }

    protected void update() {
        tick++;
        clock = System.currentTimeMillis();
        // The running effects move one frame; an effect may leave the list as it does.
        for (int i = Stage.sprites.size() - 1; i >= 0; i--) {
            ((Stage) Stage.sprites.elementAt(i)).update();
        }
        // The notice banner and the countdown timers count down; the open dialog reads its keys.
        HeroState.update();
        for (int i = c.taldanex.Scene.sprites.size() - 1; i >= 0; i--) {
            ((c.taldanex.Sprite) c.taldanex.Scene.sprites.elementAt(i)).update();
        }
        for (int i = c.taldanex.Stage.overlays.size() - 1; i >= 0; i--) {
            ((c.taldanex.Sprite) c.taldanex.Stage.overlays.elementAt(i)).update();
        }
        // The message list's rows count their time.
        for (int i = 0; i < app.taldanex.Choice.list.size(); i++) {
            ((app.taldanex.Choice) app.taldanex.Choice.list.elementAt(i)).tick();
        }
        if (GameWindow.owner.dialog != null) {
            GameWindow.owner.dialog.process();
        }
        // The program's per-frame watchdogs: each of these checks its own flag inside.
        TimedGate.update();
        Throttle.update();
        SelfAction.update();
        // The item helper reads none of its flags itself; the host calls each part under the
        // settings form's option for it (request, give, collect items).
        if (GameSettings.levelOn) {
            GameLogic.tick();
        }
        if (GameSettings.scoreOn) {
            GameLogic.process();
        }
        if (GameSettings.countOn) {
            GameLogic.update();
        }
    }

    protected void paint(Graphics g) {
        ScreenGraphics sg = new ScreenGraphics();
        sg.graphics = g;
        sg.setColor(0);
        g.fillRect(0, 0, getWidth(), getHeight());
        Fonts.drawn.removeAllElements();
        // Low-graphics mode: the map cells as rectangles, the characters as name and box.
        if (GameSettings.lowGraphicsOn) {
            b.taldanex.Painter.paint(sg);
        }
        for (int i = 0; i < Hero.characters.size(); i++) {
            b.taldanex.Painter.checkFlag((Hero) Hero.characters.elementAt(i), sg);
        }
        Backlight.paint(sg);
        for (int i = 0; i < Stage.sprites.size(); i++) {
            ((Stage) Stage.sprites.elementAt(i)).draw(sg);
        }
        // Each notice asked for shows for three seconds at the bottom.
        if (Notice.current.shown != noticeShown) {
            noticeShown = Notice.current.shown;
            noticeUntil = clock + 3000;
        }
        if (Notice.current.text != null && clock < noticeUntil) {
            Fonts.primary.drawString(sg, Notice.current.text, 5, getHeight() / ScreenGraphics.scale - 20, 0);
        }
        // The message list's rows, one under another, and the running countdown timers.
        for (int i = 0; i < app.taldanex.Choice.list.size(); i++) {
            ((app.taldanex.Choice) app.taldanex.Choice.list.elementAt(i)).paint(sg, 0, 60 + i * 30);
        }
        for (int i = 0; i < c.taldanex.Scene.sprites.size(); i++) {
            ((c.taldanex.Sprite) c.taldanex.Scene.sprites.elementAt(i)).draw(sg, 5, 60 + i * 15);
        }
        // The notice banner at the top, then the open popup dialog over everything.
        HeroState.paint(sg);
        if (GameWindow.owner.dialog != null) {
            GameWindow.owner.dialog.draw(sg);
        }
    }

    private static int noticeShown;
    private static long noticeUntil;

    /** '*' opens the toggle menu (a key the game leaves free). */
    protected void keyPressed(int keyCode) {
        if (keyCode == KEY_STAR) {
            TaldaNexHandler.getInstance().build();
        }
        int action = getGameAction(keyCode);
        if (action == UP || action == DOWN) {
            flags[action == UP ? 2 : 8] = true;
        }
        // The open dialog gets every key (its rows type, its soft keys press its buttons).
        if (GameWindow.owner.dialog != null) {
            GameWindow.owner.dialog.dispatch(keyCode);
        }
    }

    private static void pointer(char kind, int x, int y) {
        pointerKind = kind;
        pointerX = x;
        pointerY = y;
    }

    protected void press(int x, int y) {
        pointer('p', x, y);
        gate = true;
    }

    protected void release(int x, int y) {
        pointer('r', x, y);
        gate = false;
    }

    protected void drag(int x, int y) {
        pointer('d', x, y);
    }

    /** Shows a short notice (toast): the stand-in shows it on the notice line. */
    public static void showPanel(String text) {
        Notice.current.show(text, 0);
    }

    /** Makes the given host view the current one. */
    public static void showView(Object view) {
        currentView = view;
    }

    /** The popup menu on screen (null when none). */
    public static List menu;

    /**
     * Opens a popup menu of Buttons as a List of their labels. Choosing one returns to the canvas
     * and calls back the item's handler with its id and payload; Back returns without a choice.
     */
    public static void show(final Vector items) {
        final List list = new List(null, Choice.IMPLICIT);
        for (int i = 0; i < items.size(); i++) {
            list.append(((Button) items.elementAt(i)).label, null);
        }
        list.addCommand(new Command("Back", Command.BACK, 1));
        list.setCommandListener(new CommandListener() {
            public void commandAction(Command c, Displayable d) {
                menu = null;
                Display.getDisplay(GameMidlet.instance).setCurrent(instance);
                if (c == List.SELECT_COMMAND) {
                    Button item = (Button) items.elementAt(list.getSelectedIndex());
                    ((Listener) item.handler).onEvent(item.id, item.payload);
                }
            }
        });
        menu = list;
        Display.getDisplay(GameMidlet.instance).setCurrent(list);
    }

    public static void prepare() {
        prepared++;
    }

    /** Draws the notice icon, a small square centred on (x, y). */
    public static void drawIcon(int x, int y, ScreenGraphics g) {
        g.setColor(0xFFCC00);
        g.fillRect(x - 5, y - 5, 10, 10);
    }

    /** Clears the keys pressed. */
    public static void process() {
        for (int i = 0; i < flags.length; i++) {
            flags[i] = false;
        }
    }

    /** Whether the last pointer place lies in the rectangle. */
    public static boolean accept(int x, int y, int w, int h) {
        return pointerX >= x && pointerX < x + w && pointerY >= y && pointerY < y + h;
    }

    /** Shows a message; the stand-in keeps its text. */
    public static void apply(String text) {
        message = text;
    }
}
