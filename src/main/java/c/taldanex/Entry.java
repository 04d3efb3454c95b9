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
	
	public Entry(String s, byte b) {
		text = s;
		code = b;
	}
	
	public static void load() {
		LimitedVector el = new LimitedVector("");
		byte[] rsBytes = RecordStoreHelper.readBytes(StringCodec.decode("21180F0055675E451A160B"));
		// With no stored record, the empty list is still submitted and loaded keeps its earlier
		// contents.
		if (rsBytes == null) { Dispatcher.getInstance().post(el); return; }
		// If reading fails partway, loaded keeps the entries read before the failure.
		loaded = new LimitedVector("");
		ByteArrayInputStream is = new ByteArrayInputStream(rsBytes);
		DataInputStream dis = new DataInputStream(is);
		try {
			// Record layout: a short count, then each entry's UTF text and code byte. save writes
			// this same layout under the same record name.
			int s; String[] n = new String[s = dis.readShort()];
			byte[] b = new byte[s];
			for (int j = zeroIndex[0]; j < s; j++) {
				n[j] = dis.readUTF(); b[j] = dis.readByte();
				loaded.addElement(new Entry(n[j], b[j]));
			}
			dis.close();
		} catch (IOException e) {
			
			e.printStackTrace();
		}
		
		StringBuffer sb = new StringBuffer(StringCodec.decode("1E264E14594E540D48"));
		
		sb.append(entries.size());
		sb.append(StringCodec.decode("48033C2A6314425912105347"));
		sb.append(loaded.size());
		Notifier.notifyChanged();
		Dispatcher.getInstance().post(loaded);
	}
	
	public static void save() {
		ByteArrayOutputStream bsr = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(bsr);
		try {
			dos.writeShort(entries.size());
			for (int i = zeroIndex[0]; i < entries.size(); i++) {
				dos.writeUTF(((Entry)entries.elementAt(i)).text);
				dos.writeByte(((Entry)entries.elementAt(i)).code);
			}
			// Runs only after every entry is encoded, so an IOException leaves the stored record
			// unchanged.
			RecordStoreHelper.writeBytes(StringCodec.decode("21180F0055675E451A160B"), bsr.toByteArray());
			dos.close();
		} catch (Exception e) {
			e.printStackTrace(); }
	}
	
	public static void clearStatics() {
		entries = null; loaded = null; zeroIndex = null;
	}
}
