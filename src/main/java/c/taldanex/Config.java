/*
 * Holds one notice popup as static state. load or loadDefault sets its text and duration and shows
 * it, countDown ticks the duration down and calls resetFields when it reaches zero, and paint
 * draws a box with either an icon beside the title or one or two lines of text. Every layout and
 * timing number is read from the values table that the static initializer fills through
 * initValues. clearStatics sets that table to null, so initValues must run again before load,
 * paint, countDown or resetFields is called.
 */
package c.taldanex;

import unnamed.Static;
import main.FrameProcessor;
import taldanex.BoxRenderer;
import taldanex.Fonts;
import taldanex.GameTexts;
import taldanex.ScreenGraphics;

public final class Config {
    public static boolean shown;
    private static String title;
    private static String subtitle;
    private static int[] values;
    /**
     * Ticks left before the popup clears itself; countDown only changes it while it is positive.
     */
    private static int timer;
    public static boolean withIcon;

    static {
        Static.regClass(117);
        initValues();
    }

    public static void clearStatics() {
        Config.shown = false;
        Config.title = null;
        Config.subtitle = null;
        Config.values = null;
        Config.timer = 0;
        Config.withIcon = false;
    }

    public static void initValues() {
        Config.values = new int[14];
        Config.values[0] = 1;
        Config.values[1] = 1000;
        Config.values[2] = 4990;
        Config.values[3] = 75;
        Config.values[4] = 10;
        Config.values[5] = 150;
        Config.values[6] = 55;
        Config.values[7] = 2;
        Config.values[8] = 38;
        Config.values[9] = 5;
        Config.values[10] = 31;
        Config.values[11] = 23;
        Config.values[12] = 40;
        // evaluates to 0
        Config.values[13] = 0x10 & (0x10 ^ -1);
    }

    public static void load(String title, String subtitle, int duration) {
        // A null title leaves the previous popup untouched. Load never changes withIcon, so a
        // plain load after loadDefault keeps the icon layout until resetFields.
        if (title == null) {
            return;
        }
        // values[0] is 1, so a load with a non-null title always makes the popup visible.
        Config.shown = Config.values[0] != 0;
        Config.title = title;
        Config.subtitle = subtitle;
        Config.timer = duration;
    }

    public static void loadDefault() {
        load(GameTexts.noticeText, null, Config.values[1]);
        Config.withIcon = Config.values[0] != 0;
    }

    // hides the popup and clears its state
    public static void resetFields() {
        Config.subtitle = null;
        // The reset values come from values[13], which makes this method depend on the table too.
        Config.timer = Config.values[13];
        Config.withIcon = Config.values[13] != 0;
        Config.shown = Config.values[13] != 0;
        Config.title = "";
    }

    public static void paint(ScreenGraphics g) {
        if (!Config.shown) {
            return;
        }
        // With the icon, drawing waits until the timer is no more than values[2] (4990). The 1000
        // set by loadDefault shows at once; a duration of 6000 stays hidden for 1010 ticks.
        if (Config.withIcon && Config.timer > Config.values[2]) {
            return;
        }
        BoxRenderer.drawBox(FrameProcessor.centerX - Config.values[3], Config.values[4], Config.values[5], Config.values[6], g);
        if (Config.withIcon) {
            // The icon sits left of the title by half its width plus values[4]: a title 60 wide
            // gives centerX - 30 - 10.
            FrameProcessor.drawIcon(FrameProcessor.centerX - Fonts.primary.getWidth(Config.title) / Config.values[7] - Config.values[4], Config.values[8], g);
            Fonts.primary.drawString(g, Config.title, FrameProcessor.centerX + Config.values[9], Config.values[10], Config.values[7]);
        }
        else {
            if (Config.subtitle != null) {
                Fonts.primary.drawString(g, Config.title, FrameProcessor.centerX, Config.values[11], Config.values[7]);
                Fonts.secondary.drawString(g, Config.subtitle, FrameProcessor.centerX, Config.values[12], Config.values[7]);
                return;
            }
            Fonts.primary.drawString(g, Config.title, FrameProcessor.centerX, Config.values[10], Config.values[7]);
        }
    }

    public static void countDown() {
        // A duration of 3 resets after three calls. Zero or a negative duration never counts down,
        // so that popup stays up until resetFields is called.
        if (Config.timer > 0 && (Config.timer -= Config.values[0]) == 0) {
            resetFields();
        }
    }
}
