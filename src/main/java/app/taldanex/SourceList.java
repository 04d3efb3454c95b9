package app.taldanex;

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

public final class SourceList
{
	private static LimitedVector EMPTY_LIST;

	public static LimitedVector EMPTY_DEF;

	private byte flag;
	public String name;

	public SourceList(String name, byte flag)
	{
		this.name = name;
		this.flag = flag;
	}

	private static int[] counter;

	/**
	 * This runs once when the class loads. initStatics repeats the same setup after clearStatics.
	 */
	static
	{
		Static.regClass(17);
		initStatics();
	}

	// Sets up the static state; also run by the static initializer.
	public static void initStatics()
	{
		counter = new int[1];
		counter[0] = 0;
		EMPTY_DEF = new LimitedVector("");
		EMPTY_LIST = new LimitedVector("");
	}

	public static void load()
	{
		LimitedVector newDef = new LimitedVector("");
		byte[] data = RecordStoreHelper.readBytes(StringCodec.decode("21180F0055675E451A160B"));
		if(data == null)
		{
			Dispatcher.getInstance().post(newDef);
		}
		else
		{
			// stored as a count followed by name/flag pairs
			EMPTY_LIST = new LimitedVector("");
			ByteArrayInputStream bais = new ByteArrayInputStream(data);
			DataInputStream dis = new DataInputStream(bais);

			try
			{
				short len = dis.readShort();

				String[] utf = new String[len];
				byte[] fl = new byte[len];

				// counter[0] is 0 after initStatics, so every stored entry is read.
				for(int q = counter[0]; q < len; ++q)
				{
					utf[q] = dis.readUTF();

					fl[q] = dis.readByte();

					EMPTY_LIST.addElement(new SourceList(utf[q], fl[q]));
				}
				dis.close();
			}
			catch(IOException ioe)
			{
				// On a read failure, the entries read so far stay in EMPTY_LIST, and the view is
				// still refreshed and shown.
				ioe.printStackTrace();
			}

			StringBuffer sb = new StringBuffer(StringCodec.decode("1E264E14594E540D48"));
			sb.append(EMPTY_DEF.size());
			sb.append(StringCodec.decode("48033C2A6314425912105347"));
			sb.append(EMPTY_LIST.size());
			Notifier.notifyChanged();
			Dispatcher.getInstance().post(EMPTY_LIST);
		}
	}

	public static void save()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		DataOutputStream o = new DataOutputStream(baos);
		
		try
		{
			// The count is written as a signed 16-bit value, which load reads back with readShort.
			o.writeShort(EMPTY_DEF.size());

			for(int u = counter[0]; u < EMPTY_DEF.size(); ++u)
			{
				o.writeUTF(((SourceList)EMPTY_DEF.elementAt(u)).name);
				o.writeByte(((SourceList)EMPTY_DEF.elementAt(u)).flag);
			}
			RecordStoreHelper.writeBytes(StringCodec.decode("21180F0055675E451A160B"), baos.toByteArray());
			o.close();
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}

	/**
	 * After this, load and save fail on null fields until initStatics runs again.
	 */
	public static void clearStatics()
	{
		EMPTY_DEF = null;
		EMPTY_LIST = null;
		counter = null;
	}
}
