/*
 * Checks the title banner and the notice on the emulated screen itself. pixel samples the device's
 * display image, and waitDrawn polls until a string's presence in Fonts.drawn matches the wanted
 * state. Each test changes HeroState and waits for frames to draw before it reads pixels.
 */
package taldanex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.device.DeviceFactory;
import org.microemu.device.j2se.J2SEDeviceDisplay;
import org.microemu.device.j2se.J2SEMutableImage;

import main.Emulator;
import main.FrameProcessor;

public class NoticeBannerTest {
    @BeforeClass
    public static void startMidlet() throws Exception {
        Emulator.start();
    }

    /** A pixel of what the device's screen shows now. */
    static int pixel(int x, int y) {
        J2SEMutableImage screen = (J2SEMutableImage) ((J2SEDeviceDisplay) DeviceFactory.getDevice()
                .getDeviceDisplay()).getDisplayImage();
        // The mask drops the alpha byte so colours compare as 0xRRGGBB values.
        return ((BufferedImage) screen.getImage()).getRGB(x, y) & 0xFFFFFF;
    }

    static void waitDrawn(final String text, final boolean drawn) throws InterruptedException {
        Emulator.waitFor(new Emulator.Condition() {
            public boolean holds() {
                return Fonts.drawn.contains(text) == drawn;
            }
        });
    }

    @Test
    public void bannerShowsAtTopCentreAndGoesWhenItsCountRunsOut() throws Exception {
        // The last argument is the count in frames; the banner is expected to go once it runs out.
        HeroState.setText("Title", "Sub", 40);
        waitDrawn("Title", true);
        waitDrawn("Sub", true);
        // The extra 100 ms lets a full frame paint after the text first shows, before pixels are
        // read.
        Thread.sleep(100);
        int x = FrameProcessor.centerX;
        // A box 150 wide centred on centerX spans centerX - 75 to centerX + 75, so x - 70 falls
        // inside it and x - 80 falls outside.
        assertEquals(0x202040, pixel(x - 70, 12)); // inside the 150 x 55 box at the top centre
        assertEquals(0, pixel(x - 80, 12));
        Emulator.waitFor(new Emulator.Condition() {
            public boolean holds() {
                return !HeroState.active; // 40 frames later the count reaches zero
            }
        });
        Thread.sleep(100);
        assertEquals(0, pixel(x - 70, 12));
        assertTrue(!Fonts.drawn.contains("Title"));
    }

    @Test
    public void noticeShowsItsIconLeftOfTheText() throws Exception {
        GameTexts.noticeText = "Saved";
        HeroState.showNotice();
        waitDrawn("Saved", true);
        Thread.sleep(100);
        // The icon is expected 10 pixels left of the text's left edge, which is centerX minus half
        // the text's width.
        int iconX = FrameProcessor.centerX - Fonts.primary.getWidth("Saved") / 2 - 10;
        assertEquals(0xFFCC00, pixel(iconX, 38));
        HeroState.reset();
    }

    @Test
    public void aNullTextKeepsTheBannerShown() throws Exception {
        HeroState.setText("Kept", null, 0);
        // The second call has a null title, and after an update the banner is still active, though
        // the first call gave it a count of 0.
        HeroState.setText(null, "Other", 5);
        HeroState.update();
        assertTrue(HeroState.active);
        HeroState.reset();
    }
}
