/*
 * Persists a list of text-and-byte-code entries to a record store and reads them back. save writes
 * the shared entries vector as a short count, then a UTF string and one byte per entry. load
 * parses that same layout into a separate loaded vector, then notifies listeners and posts the
 * result through the dispatcher. initStatics must run before load or save, as the static block
 * does, and again after clearStatics.
 */
package c.taldanex;

import taldanex.Dispatcher;
import taldanex.LimitedVector;
import taldanex.Notifier;
import taldanex.RecordStoreHelper;
import taldanex.StringCodec;

import unnamed.Static;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class Entry {
	
	public static LimitedVector entries;
	public String text;
	private byte code;
	private static LimitedVector loaded;
	private static int[] zeroIndex;
	
	static { Static.regClass(17); 
		initStatics();
	}
	
	public static void initStatics() {
		zeroIndex = new int[1];
		zeroIndex[0] = 0;
		entries = new LimitedVector("");
		loaded = new LimitedVector("");
	}
	
	public Entry(String text, byte code) {
		this.text = text;
		this.code = code;
	}
	
	public static void load() {
		LimitedVector empty = new LimitedVector("");
		byte[] data = RecordStoreHelper.readBytes(StringCodec.decode("21180F0055675E451A160B"));
		// With no stored record, an empty vector is posted and loaded keeps its earlier contents,
		// since it is only reset after this check.
		if (data == null) { Dispatcher.getInstance().post(empty); return; }
		loaded = new LimitedVector("");
		ByteArrayInputStream byteInput = new ByteArrayInputStream(data);
		DataInputStream input = new DataInputStream(byteInput);
		try {
			// The count is read as a signed short, and writeShort in save keeps only the low 16
			// bits of the size.
			int count; String[] texts = new String[count = input.readShort()];
			byte[] codes = new byte[count];
			for (int j = zeroIndex[0]; j < count; j++) {
				texts[j] = input.readUTF(); codes[j] = input.readByte();
				loaded.addElement(new Entry(texts[j], codes[j]));
			}
			input.close();
		} catch (IOException e) {
			
			// On a read error, the entries parsed so far stay in loaded and are still posted
			// below.
			e.printStackTrace();
		}
		
		StringBuffer message = new StringBuffer(StringCodec.decode("1E264E14594E540D48"));
		
		message.append(entries.size());
		message.append(StringCodec.decode("48033C2A6314425912105347"));
		message.append(loaded.size());
		Notifier.notifyChanged();
		Dispatcher.getInstance().post(loaded);
	}
	
	public static void save() {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream output = new DataOutputStream(bytes);
		try {
			output.writeShort(entries.size());
			for (int i = zeroIndex[0]; i < entries.size(); i++) {
				output.writeUTF(((Entry)entries.elementAt(i)).text);
				output.writeByte(((Entry)entries.elementAt(i)).code);
			}
			RecordStoreHelper.writeBytes(StringCodec.decode("21180F0055675E451A160B"), bytes.toByteArray());
			output.close();
		} catch (Exception e) {
			e.printStackTrace(); }
	}
	
	public static void clearStatics() {
		entries = null; loaded = null; zeroIndex = null;
	}
}
