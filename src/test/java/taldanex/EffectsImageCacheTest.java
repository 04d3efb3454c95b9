/*
 * Tests ImageCache's two tiers: images held in the memory table, which a purge drops once they sit
 * unused, and bytes saved in the record store, which fetch falls back to. It also checks how often
 * a load is requested for a name that has no image.
 */
package taldanex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;
import javax.microedition.lcdui.Image;

import org.junit.Test;

import main.Emulator;

public class EffectsImageCacheTest {
    @Test
    public void storedImageIsFoundInMemoryThenAfterAnIdlePurgeInTheRecordStore() throws Exception {
        Emulator.start();
        Image image = Image.createImage(4, 4);
        ImageCache.store("a", image, (byte) 3);
        assertSame(image, ImageCache.fetch("a", ImageCache.cache).image);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(2, 5, BufferedImage.TYPE_INT_RGB), "png", png);
        // Saves a 2 x 5 PNG under the same name with kind 7, so a fetch after the purge can be
        // told apart from the 4 x 4, kind-3 image in memory.
        ImageCache.save("a", (byte) 7, png.toByteArray());
        ImageCache.fetch("a", ImageCache.cache).timestamp -= 601; // unused for 601 s
        // After the purge, the entry that was unused for 601 s is gone from the memory table, so
        // the next fetch reads from the record store.
        ImageCache.purge(ImageCache.cache);
        assertNull(ImageCache.cache.get("a"));
        ImageHolder back = ImageCache.fetch("a", ImageCache.cache);
        assertEquals(7, back.kind);
        assertEquals(5, back.image.getHeight());
    }

    @Test
    public void missingNameIsRequestedAgainEvery200Fetches() throws Exception {
        Emulator.start();
        Loader.requestedNames.removeAllElements();
        // Each fetch of a missing name returns a holder with no image; the load is requested on
        // fetch 1 and again on fetch 201, 200 fetches later.
        for (int i = 0; i < 400; i++) {
            assertNull(ImageCache.fetch("b", ImageCache.cache).image);
        }
        assertEquals(2, Loader.requestedNames.size()); // fetches 1 and 201
        // Fetch 401, the next in the cycle, requests the name once more.
        ImageCache.fetch("b", ImageCache.cache);
        assertEquals(3, Loader.requestedNames.size());
        assertEquals("b", Loader.requestedNames.elementAt(2));
    }
}
