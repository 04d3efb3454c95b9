package b.taldanex;

import taldanex.StringCodec;
import taldanex.Hero;
import taldanex.RecordStoreHelper;
import taldanex.ScreenGraphics;
import c.taldanex.FontManager;

import unnamed.Static;

/**
 * Draws the status overlay text; every x, y and flag value comes from the positions table built in
 * initPositions.
 */
public final class Backlight {
    // Layout values: x offset, row positions and draw flags
    private static int[] positions;
    /**
     * Public and non-final, and paint reads it on each call, so a change shows on the next paint.
     */
    public static boolean detailsEnabled;

    static {
        Static.regClass(43);
        // Builds positions before any paint call can run, since paint indexes the array without a
        // null check.
        initStatics();
    }

    /**
     * Two header lines always draw (rows 1 and 3); seven detail lines use rows 4 to 10, all at x
     * offset positions[0].
     */
    public static void paint(ScreenGraphics g) {
        FontManager.font.drawString(g,
                new StringBuilder(String.valueOf(Session.userName))
                        .append(StringCodec.decode("482E"))
                        .append(Session.serverName)
                        .append(StringCodec.decode("35"))
                        .append(StringCodec.decode("48584E2C58410B10"))
                        .append(Session.version)
                        .toString(),
                positions[0],
                positions[1],
                positions[2],
                FontManager.style);
        FontManager.font.drawString(g,
                new StringBuilder(StringCodec.decode("3C1A8FDD9114F5A189CEF75D10"))
                        .append(Hero.getMain().x)
                        .append(StringCodec.decode("48584E"))
                        .append(Hero.getMain().y)
                        .toString(),
                positions[0],
                positions[3],
                positions[2],
                FontManager.style);
        // The detail rows are only drawn when the option is on and the player is ready
        if (detailsEnabled && Hero.getMain().ready) {
            FontManager.font.drawString(g,
                    StringCodec.decode("33B1FE868BB3114489CEC33A"),
                    positions[0],
                    positions[4],
                    positions[2],
                    FontManager.style);
            FontManager.font.drawString(g,
                    new StringBuilder(StringCodec.decode("3B385447"))
                            .append(Util.formatNumber(Hero.getMain().hp))
                            .toString(),
                    positions[0],
                    positions[5],
                    positions[2],
                    FontManager.style);
            FontManager.font.drawString(g,
                    new StringBuilder(StringCodec.decode("3C3B5447"))
                            .append(Util.formatNumber(Hero.getMain().mp))
                            .toString(),
                    positions[0],
                    positions[6],
                    positions[2],
                    FontManager.style);
            FontManager.font.drawString(g,
                    new StringBuilder(StringCodec.decode("20255447"))
                            .append(Util.formatNumber(Hero.getMain().attack))
                            .toString(),
                    positions[0],
                    positions[7],
                    positions[2],
                    FontManager.style);
            FontManager.font.drawString(g,
                    new StringBuilder(StringCodec.decode("233C5447"))
                            .append(Util.formatNumber(Hero.getMain().defense))
                            .toString(),
                    positions[0],
                    positions[8],
                    positions[2],
                    FontManager.style);
            FontManager.font.drawString(g,
                    new StringBuilder(StringCodec.decode("3BB1FE5D10"))
                            .append(Util.formatNumber(Hero.getMain().speed))
                            .toString(),
                    positions[0],
                    positions[9],
                    positions[2],
                    FontManager.style);
            // positions[4] is 100, so this is a percentage
            FontManager.font.drawString(g,
                    new StringBuilder(StringCodec.decode("3C395447"))
                            .append(Hero.getMain().exp
                                    * positions[4]
                                    / Hero.getMain().expToLevel)
                            .append(StringCodec.decode("4D"))
                            .toString(),
                    positions[0],
                    positions[10],
                    positions[2],
                    FontManager.style);
        }
    }

    /**
     * Rows step down by 10 from 80 to 160. Index 2 is not a row, so adding a row means renumbering
     * the later indices paint uses.
     */
    private static void initPositions() {
        (positions = new int[11])[0] = 5;
        positions[1] = 80;
        positions[2] = 0;
        positions[3] = 90;
        // This is also the percentage multiplier in paint's last line, so moving this row changes
        // that figure.
        positions[4] = 100;
        positions[5] = 110;
        positions[6] = 120;
        positions[7] = 130;
        positions[8] = 140;
        positions[9] = 150;
        positions[10] = 160;
    }

    /**
     * Each call allocates a fresh positions array and rereads the setting, overwriting any runtime
     * change to detailsEnabled.
     */
    public static void initStatics() {
        initPositions();
        detailsEnabled = RecordStoreHelper.readByte(StringCodec.decode("211B0808605145")) == 1;
    }

    public static void clearStatics() {}
}
