/*
 * Persists small values in MIDP record stores, one store per key, named by a fixed decoded prefix
 * followed by the key, with the value kept in record 1. The byte and string helpers sit on
 * readBytes and writeBytes, which open, access and close the store on every call and swallow
 * failures, so reads return null on failure. A static code table supplies the record ID, the
 * offset and the array sizes, so initStatics must have run before any other member is used.
 * Instances hold only a Slot array whose size depends on the constructor mode.
 */
package b.taldanex;

import taldanex.StringCodec;
import taldanex.Slot;
import taldanex.Trace;

import unnamed.Static;

import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotFoundException;

import javax.microedition.rms.RecordStore;

public final class RecordStoreUtil {
	/**
	 * Stays null with the no-argument constructor or an unknown mode.
	 */
	public Slot[] entries;
	// Constant table, filled by initStatics()
	private static int[] codes;

	static {
		Static.regClass(64);
		// Runs at class load, so the table is ready before any constructor or helper reads it.
		initStatics();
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

	/**
	 * Sizes by mode: 0 gives 3 entries, 1 gives 17, 2 gives 14, 3 gives 2; any other mode leaves
	 * entries null.
	 */
	public RecordStoreUtil(int mode) {
		if (mode == 0) {
			entries = new Slot[codes[0]];
		}
		if (mode == codes[1]) {
			entries = new Slot[codes[2]];
		}
		if (mode == codes[3]) {
			entries = new Slot[codes[4]];
		}
		if (mode == codes[0]) {
			entries = new Slot[codes[3]];
		}
	}

	public RecordStoreUtil() {
	}

	public static String readString(String key) {
		byte[] buf = readBytes(key);
		// A missing store or any read error yields null rather than an empty string.
		if (buf == null) {
			return null;
		}
		try {
			return new String(buf, StringCodec.decode("3D21284A08"));
		} catch (Exception e) {
			// If the named charset is unsupported, the platform default encoding is used instead.
			return new String(buf);
		}
	}

	public static void writeString(String key, String value) {
		try {
			writeBytes(key,
					value.getBytes(StringCodec.decode("3D21284A08")));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static byte[] readBytes(String key) {
		RecordStore recordStore = null;
		try {
			// Opened without creating the store if it is missing
			recordStore = RecordStore
					.openRecordStore(new StringBuffer(StringCodec.decode("1E1F")).append(key).toString(),
							codes[5] != 0);
			// Record ID 1 is the only record this class writes per store.
			byte[] bytes = recordStore.getRecord(codes[1]);
			recordStore.closeRecordStore();
			new StringBuffer(StringCodec.decode("041A0F0310465C4348"))
					.append(key)
					.append(StringCodec.decode("48190B09440911"))
					.append(bytes.length);
			Trace.mark();
			return bytes;
		} catch (Exception e) {
			new StringBuffer(StringCodec.decode("0A1C4E0B5F5D115C07140A471D191C1D4558434A1D191C1D4558434A1D191C"))
					.append(key);
			Trace.mark();
			// A store opened before the failure is closed again.
			if (recordStore != null) try { recordStore.closeRecordStore(); } catch (Exception e2) {}
			return null;
		}
	}

	public static void writeBytes(String key, byte[] buf) {
		RecordStore recordStore = null;
		try {
			new StringBuffer(StringCodec.decode("1B14180210465C4348"))
					.append(key)
					.append(StringCodec.decode("48190B09440911"))
					.append(buf.length);
			Trace.mark();
			recordStore = RecordStore
					.openRecordStore(new StringBuffer(StringCodec.decode("1E1F")).append(key).toString(),
							codes[1] != 0);
			// A store that already has records gets record 1 overwritten; an empty one gets a
			// first record added, which RMS numbers 1.
			if (recordStore.getNumRecords() > 0) {
				recordStore.setRecord(codes[1],
						buf,
						codes[5],
						buf.length);
			} else {
				recordStore.addRecord(buf,
						codes[5],
						buf.length);
			}
			recordStore.closeRecordStore();
		} catch (Exception e) {
			new StringBuffer(StringCodec.decode("0A1C4E0B5F5D114309030B471D191C1D4558434A1D191C1D4558434A1D191C1D4558434A1D"))
					.append(key);
			Trace.mark();
			if (recordStore != null) try { recordStore.closeRecordStore(); } catch (Exception e2) {}
		}
	}

	public static int readByte(String key) {
		byte[] buf = readBytes(key);
		if (buf == null) {
			// -1 means missing; a stored byte 0xFF would also read back as -1 because it is
			// sign-extended.
			return codes[6];
		}
		return buf[codes[5]];
	}

	public static void writeByte(String key, int value) {
		try {
			byte[] buf = new byte[codes[1]];
			// Only the low 8 bits are kept; for example, 300 is stored as 44.
			buf[codes[5]] = (byte) value;
			writeBytes(key, buf);
		} catch (Exception e) {
		}
	}

	public static void deleteAllStores() {
		StringCodec.decode("2B392B266214707C24");
		Trace.mark();
		try {
			String[] names = RecordStore.listRecordStores();
			if (names == null) {
				return;
			}
			// Any exception ends the loop, so later stores are left undeleted.
			for (int i = codes[5]; i < names.length; i++) {
				if (names[i] != null) {
					new StringBuffer(StringCodec.decode("06140302100911")).append(
							names[i]);
					Trace.mark();
					RecordStore.deleteRecordStore(names[i]);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public static void deleteStore(String name) {
		// The list is fetched again on each test, so the bound follows stores deleted in earlier
		// passes.
		for (int i = codes[5]; RecordStore.listRecordStores() != null && i < RecordStore.listRecordStores().length; i++) {
			if (RecordStore.listRecordStores()[i].equals(name)) {
				try {
					RecordStore.deleteRecordStore(name);
				} catch (RecordStoreNotFoundException e) {
					e.printStackTrace();
				} catch (RecordStoreException e) {
					e.printStackTrace();
				}
			}
		}
	}

	public static void clearStatics() {
		// After this, every helper throws NullPointerException until initStatics runs again.
		codes = null;
	}
}
