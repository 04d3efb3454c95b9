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
	private static LimitedVector pending;

	public static LimitedVector entries;

	private byte flag;
	public String name;

	public SourceList(String name, byte flag)
	{
		this.name = name;
		this.flag = flag;
	}

	private static int[] zeroIndex;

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
		zeroIndex = new int[1];
		zeroIndex[0] = 0;
		entries = new LimitedVector("");
		pending = new LimitedVector("");
	}

	public static void load()
	{
		LimitedVector list = new LimitedVector("");
		byte[] data = RecordStoreHelper.readBytes(StringCodec.decode("21180F0055675E451A160B"));
		if(data == null)
		{
			Dispatcher.getInstance().post(list);
		}
		else
		{
			// stored as a count followed by name/flag pairs
			pending = new LimitedVector("");
			ByteArrayInputStream bais = new ByteArrayInputStream(data);
			DataInputStream dis = new DataInputStream(bais);

			try
			{
				short len = dis.readShort();

				String[] names = new String[len];
				byte[] flags = new byte[len];

				// zeroIndex[0] is 0 after initStatics, so every stored entry is read.
				for(int i = zeroIndex[0]; i < len; ++i)
				{
					names[i] = dis.readUTF();

					flags[i] = dis.readByte();

					pending.addElement(new SourceList(names[i], flags[i]));
				}
				dis.close();
			}
			catch(IOException ioe)
			{
				// On a read failure, the entries read so far stay in pending, and the view is
				// still refreshed and shown.
				ioe.printStackTrace();
			}

			StringBuffer sb = new StringBuffer(StringCodec.decode("1E264E14594E540D48"));
			sb.append(entries.size());
			sb.append(StringCodec.decode("48033C2A6314425912105347"));
			sb.append(pending.size());
			Notifier.notifyChanged();
			Dispatcher.getInstance().post(pending);
		}
	}

	public static void save()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(baos);
		
		try
		{
			// The count is written as a signed 16-bit value, which load reads back with readShort.
			out.writeShort(entries.size());

			for(int i = zeroIndex[0]; i < entries.size(); ++i)
			{
				out.writeUTF(((SourceList)entries.elementAt(i)).name);
				out.writeByte(((SourceList)entries.elementAt(i)).flag);
			}
			RecordStoreHelper.writeBytes(StringCodec.decode("21180F0055675E451A160B"), baos.toByteArray());
			out.close();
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
		entries = null;
		pending = null;
		zeroIndex = null;
	}
}
