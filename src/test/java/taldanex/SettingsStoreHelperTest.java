package taldanex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import javax.microedition.rms.RecordStore;

import org.junit.Before;
import org.junit.Test;

import main.Emulator;

/** The per-key record-store helper; each key is a store named by the prefix "1E1F" and the key. */
public class SettingsStoreHelperTest {
    @Before
    public void start() throws Exception {
        Emulator.start();
        RecordStoreHelper.clearAll();
    }

    @Test
    public void bytesStringAndByteFlagAreReadBackPerKey() {
        RecordStoreHelper.writeBytes("k1", new byte[] {1, 2});
        RecordStoreHelper.writeBytes("k1", new byte[] {3, 4, 5});
        RecordStoreHelper.writeByte("flag", 1);
        RecordStoreHelper.writeBytes("text", "abc".getBytes());
        assertArrayEquals(new byte[] {3, 4, 5}, RecordStoreHelper.readBytes("k1"));
        assertEquals(1, RecordStoreHelper.readByte("flag"));
        // The charset name is hidden text (not decoded): reading falls back to the default charset.
        assertEquals("abc", RecordStoreHelper.readString("text"));
        assertEquals(3, RecordStore.listRecordStores().length);
    }

    @Test
    public void missingKeysReadAsNullOrMinusOne() {
        assertNull(RecordStoreHelper.readBytes("none"));
        assertNull(RecordStoreHelper.readString("none"));
        assertEquals(-1, RecordStoreHelper.readByte("none"));
        // With the hidden charset name the string is not stored at all.
        RecordStoreHelper.saveString("s", "abc");
        assertNull(RecordStoreHelper.readString("s"));
    }

    @Test
    public void deleteOneByStoreNameAndClearAll() {
        RecordStoreHelper.writeByte("a", 0);
        RecordStoreHelper.writeByte("b", 0);
        RecordStoreHelper.deleteStore("a");
        assertEquals(2, RecordStore.listRecordStores().length);
        RecordStoreHelper.deleteStore("1E1Fa");
        assertEquals(-1, RecordStoreHelper.readByte("a"));
        assertEquals(0, RecordStoreHelper.readByte("b"));
        RecordStoreHelper.deleteStore("1E1Fb");
        assertNull(RecordStore.listRecordStores());

        RecordStoreHelper.writeByte("a", 0);
        RecordStoreHelper.writeByte("b", 0);
        RecordStoreHelper.clearAll();
        assertNull(RecordStore.listRecordStores());

        // The b and c copies: deleting the last store, then deleting with no store left.
        RecordStoreHelper.writeByte("a", 0);
        b.taldanex.RecordStoreUtil.deleteStore("1E1Fa");
        assertNull(RecordStore.listRecordStores());
        b.taldanex.RecordStoreUtil.deleteStore("1E1Fa");
        RecordStoreHelper.writeByte("a", 0);
        c.taldanex.RecordStoreUtil.deleteStore("1E1Fa");
        assertNull(RecordStore.listRecordStores());
        c.taldanex.RecordStoreUtil.deleteStore("1E1Fa");
    }
}
