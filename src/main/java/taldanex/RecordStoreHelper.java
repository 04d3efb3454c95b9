/*
 * Stores small values in MIDP record stores, one store per key, named by a fixed prefix plus the
 * key, with the payload kept in a single record. writeBytes and readBytes do the storage work, and
 * the byte and string helpers wrap them. saveString and readString use the same codec-supplied
 * charset name. Every index, size and fallback value comes from the params table, which the static
 * block fills through initStatics. After clearStatics, each method that reads params throws until
 * initStatics runs again.
 */
package taldanex;

import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotFoundException;

import javax.microedition.rms.RecordStore;

import unnamed.Static;

public final class RecordStoreHelper {



    /**
     * Stays null after the no-argument constructor, or when the constructor gets a mode other than
     * 0 to 3.
     */
    public Slot[] slots;
    // Constant table filled by initStatics()
    private static int[] params;

    static {
        Static.regClass(64);
        initStatics();
    }

    public static void deleteStore(final String name) {
        // The store list is fetched again on every pass, and a null name never matches any entry.
        for (int i = RecordStoreHelper.params[5]; RecordStore.listRecordStores() != null && i < RecordStore.listRecordStores().length; ++i) {
            if (name != null && name.equals(RecordStore.listRecordStores()[i])) {
                try {
                    RecordStore.deleteRecordStore(name);
                } catch (RecordStoreNotFoundException ex) {
                    ex.printStackTrace();
                } catch (RecordStoreException ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    // Sizes the slot array according to the given mode
    public RecordStoreHelper(final int mode) {
        // Mode 0 gives 3 slots, 1 gives 17, 2 gives 14 and 3 gives 2. The tests are separate ifs,
        // but their constants all differ, so at most one matches.
        if (mode == 0)
            this.slots = new Slot[RecordStoreHelper.params[0]];
        if (mode == RecordStoreHelper.params[1])
            this.slots = new Slot[RecordStoreHelper.params[2]];
        if (mode == RecordStoreHelper.params[3])
            this.slots = new Slot[RecordStoreHelper.params[4]];
        if (mode == RecordStoreHelper.params[0])
            this.slots = new Slot[RecordStoreHelper.params[3]];
    }

    public RecordStoreHelper() {
    }

    public static void saveString(final String key, final String value) {
        try {
            // Any failure is only printed, including a null value.
            writeBytes(key, value.getBytes(StringCodec.decode("3D21284A08")));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void initStatics() {
        (RecordStoreHelper.params = new int[7])[0] = 3;
        RecordStoreHelper.params[1] = 1;
        RecordStoreHelper.params[2] = 17;
        RecordStoreHelper.params[3] = 2;
        RecordStoreHelper.params[4] = 14;
        RecordStoreHelper.params[5] = 0;
        RecordStoreHelper.params[6] = -1;
    }

    /**
     * Deletes every record store listed for the suite, not only the key-prefixed ones. The first
     * failing deletion ends the loop, and the stores after it remain.
     */
    public static void clearAll() {
        StringCodec.decode("2B392B266214707C24");
        Trace.mark();
        try {
            final String[] names;
            if ((names = RecordStore.listRecordStores()) == null) {
                return;
            }
            for (int i = RecordStoreHelper.params[5]; i < names.length; ++i) {
                if (names[i] != null) {
                    new StringBuffer(StringCodec.decode("06140302100911")).append(names[i]);
                    Trace.mark();
                    RecordStore.deleteRecordStore(names[i]);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static byte[] readBytes(final String key) {
        RecordStore recordStore = null;
        try {
            // The create flag is false, so a key that was never written makes openRecordStore
            // throw and the method returns null. The payload is read from record ID 1.
            final byte[] record = (recordStore = RecordStore.openRecordStore(new StringBuffer(StringCodec.decode("1E1F")).append(key).toString(), RecordStoreHelper.params[5] != 0)).getRecord(RecordStoreHelper.params[1]);
            recordStore.closeRecordStore();
            new StringBuffer(StringCodec.decode("041A0F0310465C4348")).append(key).append(StringCodec.decode("48190B09440911")).append(record.length);
            Trace.mark();
            return record;
        } catch (Exception ex) {
            new StringBuffer(StringCodec.decode("0A1C4E0B5F5D115C07140A471D191C1D4558434A1D191C1D4558434A1D191C")).append(key);
            Trace.mark();
            // A store opened before the failure is closed again.
            if (recordStore != null) try { recordStore.closeRecordStore(); } catch (Exception ignored) {}
            return null;
        }
    }

    public static int readByte(final String key) {
        final byte[] bytes;
        if ((bytes = readBytes(key)) == null) {
            return RecordStoreHelper.params[6];
        }
        // The first byte is sign-extended, so a stored 200 reads back as -56.
        return bytes[RecordStoreHelper.params[5]];
    }

    public static void writeByte(final String key, final int value) {
        try {
            // The value is narrowed to one byte, so 300 is stored as 44. Failures are silently
            // dropped.
            final byte[] data = new byte[RecordStoreHelper.params[1]];
            data[RecordStoreHelper.params[5]] = (byte) value;
            writeBytes(key, data);
        } catch (Exception ex) {
        }
    }

    public static void writeBytes(final String key, final byte[] data) {
        RecordStore recordStore = null;
        try {
            new StringBuffer(StringCodec.decode("1B14180210465C4348")).append(key).append(StringCodec.decode("48190B09440911")).append(data.length);
            Trace.mark();
            // The store is opened with creation allowed. If it already has records, record ID 1 is
            // overwritten; otherwise the data is added as the store's first record, which
            // readBytes expects at ID 1.
            if ((recordStore = RecordStore.openRecordStore(new StringBuffer(StringCodec.decode("1E1F")).append(key).toString(), RecordStoreHelper.params[1] != 0)).getNumRecords() > 0) {
                recordStore.setRecord(RecordStoreHelper.params[1], data, RecordStoreHelper.params[5], data.length);
            } else {
                recordStore.addRecord(data, RecordStoreHelper.params[5], data.length);
            }
            recordStore.closeRecordStore();
        } catch (Exception ex) {
            new StringBuffer(StringCodec.decode("0A1C4E0B5F5D114309030B471D191C1D4558434A1D191C1D4558434A1D191C1D4558434A1D")).append(key);
            Trace.mark();
            // Closing on failure keeps the store from staying open after an error in setRecord or
            // addRecord.
            if (recordStore != null) try { recordStore.closeRecordStore(); } catch (Exception ignored) {}
        }
    }

    public static String readString(final String key) {
        final byte[] bytes;
        if ((bytes = readBytes(key)) == null) {
            return null;
        }
        try {
            // If the codec-supplied charset is rejected, the text is decoded with the platform
            // default charset.
            return new String(bytes, StringCodec.decode("3D21284A08"));
        } catch (Exception ex) {
            return new String(bytes);
        }
    }

    public static void clearStatics() {
        // Later calls to any method that reads params throw NullPointerException until initStatics
        // refills the table.
        RecordStoreHelper.params = null;
    }
}
