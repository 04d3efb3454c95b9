package c.taldanex;

import taldanex.StringCodec;

import unnamed.Static;
import main.FrameProcessor;
import taldanex.ScreenGraphics;

public final class Sprite {

    public int row = Sprite.attrs[0];
    public int col;
    private boolean flipped;
    private int frame;
    private int timeLeft = Sprite.attrs[1];
    private String name;
    public short type;
    private static int[] attrs;
    private int index;
    private long startTime;
    private long lastTick;
    private boolean visible;
    private boolean mirrored;

    static {
        Static.regClass(131);
        initStatics();
    }

    public static void initStatics() {
        int i = 0;
        // Every field initializer and method reads this table, so it must be filled before the
        // first Sprite is built. After clearStatics() it is null, and any use throws until initStatics()
        // runs again.
        Sprite.attrs = new int[11];
        Sprite.attrs[i++] = 0;
        Sprite.attrs[i++] = 100;
        Sprite.attrs[i++] = 0x3c;
        Sprite.attrs[i++] = 0xe;
        Sprite.attrs[i++] = 1;
        Sprite.attrs[i++] = -1;
        Sprite.attrs[i++] = 2;
        Sprite.attrs[i++] = 0x28;
        Sprite.attrs[i++] = 0x50;
        Sprite.attrs[i++] = 0x808080;
        Sprite.attrs[i++] = 16777215;
    }

    // =========================
    // Constructor
    // =========================
    public Sprite() {
    }

    public final void setup(byte index, String name, int frame) {
        // Only frame -1 is mirrored. Mirrored sprites draw an empty suffix, and update() never
        // removes them from the overlays.
        this.mirrored = (frame == Sprite.attrs[5]) ? (Sprite.attrs[4] != 0) : (Sprite.attrs[0] != 0);
        this.flipped = (Sprite.attrs[4] != 0);
        this.frame = frame;
        this.type = index;
        this.index = frame;
        this.name = name;
        this.lastTick = this.startTime = System.currentTimeMillis();
        // A count splits by 60, so 125 gives col 2 and row 5.
        this.row = frame % Sprite.attrs[2];
        // Only type 14 is visible, and visible sprites draw the bar instead of the name and count.
        this.visible = ((this.type == Sprite.attrs[3]) ? (Sprite.attrs[4] & 0x1) : (Sprite.attrs[0] & 0x1)) != 0;
        this.col = frame / Sprite.attrs[2];
    }

    public static boolean hasSpriteOfType(int type) {
        int i = Sprite.attrs[0];
        while (i < Scene.sprites.size()) {
            final Sprite sprite = (Sprite) Scene.sprites.elementAt(i);
            if (sprite.type == type) {
                // The first match returns true, and an empty or unmatched list gives false.
                return Sprite.attrs[4] != 0;
            }
            ++i;
        }
        return Sprite.attrs[0] != 0;
    }

    public static Sprite findOverlay(int type) {
        int i = Sprite.attrs[0];
        while (i < Stage.overlays.size()) {
            final Sprite sprite = (Sprite) Stage.overlays.elementAt(i);
            if (sprite.type == type) {
                return sprite;
            }
            ++i;
        }
        return null;
    }

    public static boolean hasOverlayOfType(int type) {
        int i = Sprite.attrs[0];
        while (i < Stage.overlays.size()) {
            final Sprite sprite = (Sprite) Stage.overlays.elementAt(i);
            if (sprite.type == type) {
                return Sprite.attrs[4] != 0;
            }
            ++i;
        }
        return Sprite.attrs[0] != 0;
    }

    public final void draw(ScreenGraphics painter, int x, int y) {
        if (this.visible) {
            if (Scene.getActive() != null) {
                // progress bar near the bottom of the screen
                int barX = FrameProcessor.screenWidth / Sprite.attrs[6] - Sprite.attrs[7];
                // The 80-pixel bar is centred, with barX at half the width less 40. It sits 80
                // pixels above the bottom and is 2 pixels high.
                int barY = FrameProcessor.screenHeight - Sprite.attrs[8];
                painter.setColor(Sprite.attrs[9]);
                painter.fillRect(barX, barY, Sprite.attrs[8], Sprite.attrs[6]);
                painter.setColor(Sprite.attrs[10]);
                if (this.timeLeft > 0) {
                    // Fill width scales timeLeft out of 100, so 75 gives 60 of 80 pixels. At 0 or
                    // below, only the grey background shows.
                    painter.fillRect(barX, barY, Sprite.attrs[8] * this.timeLeft / Sprite.attrs[1], Sprite.attrs[6]);
                    return;
                }
            }
        } else {
            String text = this.col + StringCodec.decode("4F");
            // Shows col while it is above zero, then row, and nothing once col goes negative.
            if (this.col <= 0) {
                text = this.row + StringCodec.decode("1B");
            }
            if (this.col < 0) {
                text = "";
            }
            if (this.mirrored) {
                text = "";
            }
            FontManager.font.drawString(painter, this.name + " " + text, x, y, Sprite.attrs[0], FontManager.style);
        }
    }

    public static Sprite findSprite(int type) {
        int i = Sprite.attrs[0];
        while (i < Scene.sprites.size()) {
            final Sprite sprite = (Sprite) Scene.sprites.elementAt(i);
            if (sprite.type == type) {
                return sprite;
            }
            ++i;
        }
        return null;
    }

    public final void setIndex(int index) {
        this.col = index / Sprite.attrs[2];
        this.row = index % Sprite.attrs[2];
        this.index = index;
        this.frame = index;
        this.flipped = (Sprite.attrs[0] != 0);
        this.lastTick = this.startTime = System.currentTimeMillis();
    }

    public Sprite(final short type, final int index) {
        this.type = type;
        this.col = index / Sprite.attrs[2];
        this.row = index % Sprite.attrs[2];
        this.index = index;
        this.frame = index;
        this.lastTick = this.startTime = System.currentTimeMillis();
        this.visible = ((type == Sprite.attrs[3]) ? ((Sprite.attrs[4] & 0x1) != 0x0) : ((Sprite.attrs[0] & 0x1) != 0x0));
    }

    public final void update() {
        this.lastTick = System.currentTimeMillis();
        // count down once per second
        if (this.lastTick - this.startTime >= 1000L) {
            this.startTime = System.currentTimeMillis();
            this.row -= Sprite.attrs[4];
            this.frame -= Sprite.attrs[4];
            // row wraps to 60 and takes one off col, so col turns negative when row runs out while
            // col is 0.
            if (this.row <= 0) {
                this.row = Sprite.attrs[2];
                this.col -= Sprite.attrs[4];
            }
            // Guards the division. With index 0, timeLeft keeps its last value, starting at 100.
            if (this.index > 0) {
                this.timeLeft = this.frame * Sprite.attrs[1] / this.index;
            }
        }
        // Once col is negative, unflipped sprites leave Scene.sprites and flipped, unmirrored ones
        // leave Stage.overlays.
        if (this.col < 0) {
            if (!this.flipped) {
                Scene.sprites.removeElement(this);
            }
            if (this.flipped && !this.mirrored) {
                Stage.overlays.removeElement(this);
            }
        }
    }

    public static void clearStatics() {
        Sprite.attrs = null;
    }

}
