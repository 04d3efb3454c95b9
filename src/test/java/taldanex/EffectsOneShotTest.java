package taldanex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;

import org.junit.Test;

import main.Emulator;

public class EffectsOneShotTest {
    @Test
    public void effectPlaysItsFramesTwiceAtItsPlaceOnTheCanvasAndLeaves() throws Exception {
        Emulator.start();
        FrameSet set = new FrameSet();
        set.frames = new FrameSet.Cell[3];
        for (int i = 0; i < 3; i++) {
            set.frames[i] = new FrameSet.Cell();
            set.frames[i].dx = i; // each frame is drawn one unit further right
            set.frames[i].image = Image.createImage(4, 4);
        }
        Anim.frameTable = new FrameSet[] {set};
        Screen.drawn.removeAllElements();
        Projectile.spawn(1, 10, 20);
        Emulator.waitFor(new Emulator.Condition() {
            public boolean holds() {
                return Stage.sprites.isEmpty();
            }
        });
        // The loop updates (frame 1 first) and then paints; the device may paint a frame more than
        // once, and a paint before the first update shows frame 0. Each place is (10 + frame, 20).
        StringBuffer played = new StringBuffer();
        for (int i = 0; i < Screen.drawn.size(); i++) {
            int[] at = (int[]) Screen.drawn.elementAt(i);
            assertEquals(20, at[1]);
            if (i == 0 || at[0] != ((int[]) Screen.drawn.elementAt(i - 1))[0]) {
                played.append(at[0] - 10);
            }
        }
        assertTrue(played.toString(), played.toString().matches("0?12012"));
    }
}
