package c.taldanex;

import taldanex.StringCodec;

import unnamed.Static;
import main.FrameProcessor;
import taldanex.ScreenGraphics;

public final class Sprite {

    public int seconds = Sprite.attrs[0];
    public int minutes;
    private boolean pending;
    private int countLeft;
    private int percentLeft = Sprite.attrs[1];
    private String name;
    public short type;
    private static int[] attrs;
    private int count;
    private long lastTick;
    private long now;
    private boolean showsBar;
    private boolean untimed;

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

    public final void setup(byte type, String name, int count) {
        // Only count -1 is untimed. Untimed sprites draw an empty suffix, and update() never
        // removes them from the overlays.
        this.untimed = (count == Sprite.attrs[5]) ? (Sprite.attrs[4] != 0) : (Sprite.attrs[0] != 0);
        this.pending = (Sprite.attrs[4] != 0);
        this.countLeft = count;
        this.type = type;
        this.count = count;
        this.name = name;
        this.now = this.lastTick = System.currentTimeMillis();
        // A count splits by 60, so 125 gives minutes 2 and seconds 5.
        this.seconds = count % Sprite.attrs[2];
        // Only type 14 shows a bar, and such sprites draw the bar instead of the name and count.
        this.showsBar = ((this.type == Sprite.attrs[3]) ? (Sprite.attrs[4] & 0x1) : (Sprite.attrs[0] & 0x1)) != 0;
        this.minutes = count / Sprite.attrs[2];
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

    public final void draw(ScreenGraphics g, int x, int y) {
        if (this.showsBar) {
            if (Scene.getActive() != null) {
                // progress bar near the bottom of the screen
                int barX = FrameProcessor.screenWidth / Sprite.attrs[6] - Sprite.attrs[7];
                // The 80-pixel bar is centred, with barX at half the width less 40. It sits 80
                // pixels above the bottom and is 2 pixels high.
                int barY = FrameProcessor.screenHeight - Sprite.attrs[8];
                g.setColor(Sprite.attrs[9]);
                g.fillRect(barX, barY, Sprite.attrs[8], Sprite.attrs[6]);
                g.setColor(Sprite.attrs[10]);
                if (this.percentLeft > 0) {
                    // Fill width scales percentLeft out of 100, so 75 gives 60 of 80 pixels. At 0 or
                    // below, only the grey background shows.
                    g.fillRect(barX, barY, Sprite.attrs[8] * this.percentLeft / Sprite.attrs[1], Sprite.attrs[6]);
                    return;
                }
            }
        } else {
            String text = this.minutes + StringCodec.decode("4F");
            // Shows minutes while above zero, then seconds, and nothing once minutes go negative.
            if (this.minutes <= 0) {
                text = this.seconds + StringCodec.decode("1B");
            }
            if (this.minutes < 0) {
                text = "";
            }
            if (this.untimed) {
                text = "";
            }
            FontManager.font.drawString(g, this.name + " " + text, x, y, Sprite.attrs[0], FontManager.style);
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

    public final void setTime(int count) {
        this.minutes = count / Sprite.attrs[2];
        this.seconds = count % Sprite.attrs[2];
        this.count = count;
        this.countLeft = count;
        this.pending = (Sprite.attrs[0] != 0);
        this.now = this.lastTick = System.currentTimeMillis();
    }

    public Sprite(final short type, final int count) {
        this.type = type;
        this.minutes = count / Sprite.attrs[2];
        this.seconds = count % Sprite.attrs[2];
        this.count = count;
        this.countLeft = count;
        this.now = this.lastTick = System.currentTimeMillis();
        this.showsBar = ((type == Sprite.attrs[3]) ? ((Sprite.attrs[4] & 0x1) != 0x0) : ((Sprite.attrs[0] & 0x1) != 0x0));
    }

    public final void update() {
        this.now = System.currentTimeMillis();
        // count down once per second
        if (this.now - this.lastTick >= 1000L) {
            this.lastTick = System.currentTimeMillis();
            this.seconds -= Sprite.attrs[4];
            this.countLeft -= Sprite.attrs[4];
            // seconds wrap to 60 and take one off minutes, so minutes turn negative when seconds run out
            // while minutes are 0.
            if (this.seconds <= 0) {
                this.seconds = Sprite.attrs[2];
                this.minutes -= Sprite.attrs[4];
            }
            // Guards the division. With count 0, percentLeft keeps its last value, starting at 100.
            if (this.count > 0) {
                this.percentLeft = this.countLeft * Sprite.attrs[1] / this.count;
            }
        }
        // Once minutes are negative, running sprites leave Scene.sprites and pending, timed ones
        // leave Stage.overlays.
        if (this.minutes < 0) {
            if (!this.pending) {
                Scene.sprites.removeElement(this);
            }
            if (this.pending && !this.untimed) {
                Stage.overlays.removeElement(this);
            }
        }
    }

    public static void clearStatics() {
        Sprite.attrs = null;
    }

}
