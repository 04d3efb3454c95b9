/*
 * Persists small values in the device record store. Each key gets its own store, named by a fixed
 * prefix plus the key, and the value is that store's first record. saveBytes and loadBytes do the
 * storage work. The string and byte helpers convert values to and from byte arrays around them,
 * and the delete methods remove one named store or all of them. Every method reads the shared
 * codes table, so initStatics must have filled it first, as the static block does.
 */
package c.taldanex;

import taldanex.StringCodec;
import taldanex.Slot;
import taldanex.Trace;

import unnamed.Static;

import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotFoundException;

import javax.microedition.rms.RecordStore;

public final class RecordStoreUtil {
public Slot[] entries;
private static int[] codes;

static {
	Static.regClass(64);
	initStatics();
}

public static void deleteStore(String recordStoreName) {
	// Starting at index 0, each stored name is compared with the argument, and the list is fetched
	// again on every pass. Failures are only printed.
	for(int i=codes[5]; RecordStore.listRecordStores() != null && i<RecordStore.listRecordStores().length; i++) {
		if(recordStoreName != null && recordStoreName.equals(RecordStore.listRecordStores()[i])) {
			try {
				RecordStore.deleteRecordStore(recordStoreName);
			} catch (RecordStoreNotFoundException e) {
				e.printStackTrace();
			} catch (RecordStoreException e) {
				e.printStackTrace();
			}
		}
	}
}

/**
 * Sizes 0, 1, 2 and 3 give arrays of 3, 17, 14 and 2 slots. Any other size leaves entries null.
 */
public RecordStoreUtil(int size){
	if(size == 0) {
		entries = new Slot[codes[0]];
	}
	if(size == codes[1]) {
		entries = new Slot[codes[2]];
	}
	if(size == codes[3]) {
		entries = new Slot[codes[4]];
	}
	if(size == codes[0]) {
		entries = new Slot[codes[3]];
	}
}

public RecordStoreUtil(){}

public static void saveString(final String key, final String value){
	try {
		// The value is encoded with a named charset. Any failure, including a null value, is
		// printed and nothing is saved.
		saveBytes(key, value.getBytes(StringCodec.decode("3D21284A08")));
	} catch (final Exception e) {
		e.printStackTrace();
	}
}

public static void initStatics() {
	codes = new int[7];
	codes[0] = 3;
	codes[1] = 1;
	codes[2] = 17;
	codes[3] = 2;
	codes[4] = 14;
	codes[5] = 0;
	codes[6] = -1;
}

public static void deleteAll() {
	
	StringCodec.decode("2B392B266214707C24");
	Trace.mark();

	try {
		final String[] names = RecordStore.listRecordStores();
		if (names == null) return;
		// The catch sits outside the loop, so one failing delete ends it and the stores after that
		// one stay in place.
		for (int i=codes[5]; i<names.length; i++) {
			if (names[i] != null) {
				new StringBuffer(StringCodec.decode("06140302100911")).append(names[i]);
				Trace.mark();
				RecordStore.deleteRecordStore(names[i]);
			}
		}
	} catch (final Exception e) {
		e.printStackTrace();
	}
}

public static byte[] loadBytes(String key) {
	RecordStore store = null;
	try {
		// The create flag is false here, so a missing key makes the open throw and the method
		// return null rather than making an empty store.
		store = RecordStore.openRecordStore(new StringBuffer(StringCodec.decode("1E1F")).append(key).toString(), codes[5] != 0);
		// Record id 1 is the record that saveBytes writes.
		byte data[] = store.getRecord(codes[1]);
		store.closeRecordStore();
		new StringBuffer(StringCodec.decode("041A0F0310465C4348")).append(key).append(StringCodec.decode("48190B09440911")).append(data.length);
		Trace.mark();
		return data;
	} catch (final Exception e) {
		new StringBuffer(StringCodec.decode("0A1C4E0B5F5D115C07140A471D191C1D4558434A1D191C1D4558434A1D191C")).append(key);
		Trace.mark();
		// A store opened before the failure is closed again.
		if (store != null) try { store.closeRecordStore(); } catch (final Exception e2) {}
		return null;
	}
}

public static int loadByte(String key) {
	final byte[] data = loadBytes(key);
	if (data == null) {
		// Callers get -1 when nothing can be read for the key.
		return codes[6];
	}
	// The byte is sign-extended, so a stored 200 comes back as -56.
	return data[codes[5]];
}

public static void saveByte(String key, int value) {
	try {
		final byte[] data = new byte[codes[1]];
		// Only the low eight bits are kept, so 300 is stored as 44. Failures are silently ignored.
		data[codes[5]] = (byte) value;
		saveBytes(key, data);
	} catch(Exception e) {
	}
}

public static void saveBytes(final String key, final byte[] data) {
	RecordStore store = null;
	try {
		new StringBuffer(StringCodec.decode("1B14180210465C4348")).append(key).append(StringCodec.decode("48190B09440911")).append(data.length);
		Trace.mark();
		// Unlike loadBytes, this open creates the store if it is missing.
		store = RecordStore.openRecordStore(new StringBuffer(StringCodec.decode("1E1F")).append(key).toString(), codes[1] != 0);
		// An existing record is overwritten in place as id 1. In a fresh store, the first record
		// added gets id 1, which is the id loadBytes reads.
		if (store.getNumRecords() > 0) {
			store.setRecord(codes[1], data, codes[5], data.length);
		} else {store.addRecord(data, codes[5], data.length);}
		store.closeRecordStore();
	} catch (Exception e) {
		new StringBuffer(StringCodec.decode("0A1C4E0B5F5D114309030B471D191C1D4558434A1D191C1D4558434A1D191C1D4558434A1D")).append(key);
		Trace.mark();
		if (store != null) try { store.closeRecordStore(); } catch (final Exception e2) {}
	}
}

public static String loadString(final String key) {
	final byte[] data = loadBytes(key);
	if (data == null) return null;
	try {
		return new String(data, StringCodec.decode("3D21284A08"));
	} catch (final Exception e) {
		// If the charset is not supported, the platform default decodes the bytes instead.
		return new String(data);
	}
}

public static void clearStatics() {
	// After this, methods that index codes fail until initStatics runs again.
	codes = null;
}

}
