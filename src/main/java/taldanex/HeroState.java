/*
 * Holds one timed on-screen message in static state: setText or showNotice store it with a tick
 * count, update counts down once per call and calls reset at zero, and paint draws it in a box
 * centred on FrameProcessor.centerX while active. initStatics must fill consts before setText,
 * paint or update use it.
 */
package taldanex;

import main.FrameProcessor;

import unnamed.Static;

public final class HeroState {

    public static boolean active;
    private static String text;
    private static String subText;
    private static int[] consts;
    private static int tick;
    public static boolean withIcon;

    static {
        Static.regClass(117);
        initStatics();
    }

    public static void paint(ScreenGraphics g) {
        if (!active) {
            return;
        }

        // With the icon shown, a tick above consts[2] (4990) keeps the box hidden until the count
        // drops that far.
        if (withIcon && tick > consts[2]) {
            return;
        }

        // The box starts 75 left of centre and is 150 wide, so it is centred.
        BoxRenderer.drawBox(FrameProcessor.centerX - consts[3], consts[4], consts[5], consts[6], g);
        if (withIcon) {
            // icon sits left of the centred text
            FrameProcessor.drawIcon(FrameProcessor.centerX - Fonts.primary.getWidth(text) / consts[7] - consts[4], consts[8], g);
            Fonts.primary.drawString(g, text, FrameProcessor.centerX + consts[9], consts[10], consts[7]);
            return;
        }

        // A second line moves the first up from y 31 to 23, with subText below at 40.
        if (subText != null) {
            Fonts.primary.drawString(g, text, FrameProcessor.centerX, consts[11], consts[7]);
            Fonts.secondary.drawString(g, subText, FrameProcessor.centerX, consts[12], consts[7]);
            return;
        }

        Fonts.primary.drawString(g, text, FrameProcessor.centerX, consts[10], consts[7]);
    }

    public static void update() {
        // Only a positive count runs down, one per call, and reset fires on reaching zero; tick 3
        // resets on the third update, while tick 0 keeps the message until reset is called.
        if (tick > 0 && (tick -= consts[0]) == 0) {
            reset();
        }
    }

    public static void setText(String text, String subText, int tick) {
        // A null text is ignored and the current message stays.
        if (text == null) {
            return;
        }
        active = consts[0] != 0;
        HeroState.text = text;
        HeroState.subText = subText;
        HeroState.tick = tick;
    }

    public static void showNotice() {
        setText(GameTexts.noticeText, null, consts[1]);
        // setText leaves withIcon untouched, hence it is set afterwards; the notice lasts 1000
        // updates.
        withIcon = consts[0] != 0;
    }

    public static void reset() {
        text = "";
        subText = null;
        withIcon = consts[13] != 0;
        tick = consts[13];
        active = consts[13] != 0;
    }

    public static void initStatics() {
        consts = new int[14];

        consts[0] = 1;
        consts[1] = 1000;
        consts[2] = 4990;
        consts[3] = 75;
        consts[4] = 10;
        consts[5] = 150;
        consts[6] = 55;
        consts[7] = 2;
        consts[8] = 38;
        consts[9] = 5;
        consts[10] = 31;
        consts[11] = 23;
        consts[12] = 40;
        // This evaluates to 0, so reset zeroes tick and clears active and withIcon.
        consts[13] = 0x10 & (0x10 ^ -1);
    }

    /**
     * After this, setText needs initStatics again; paint and update stop before reading consts.
     */
    public static void clearStatics()
    {
        active = false;
        text = null;
        subText = null;
        consts = null;
        tick = 0;
        withIcon = false;
    }

}
