package taldanex;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.Enumeration;

import javax.microedition.lcdui.Image;

import main.FrameProcessor;

import unnamed.Static;

public final class ImageCache
{
  public static SyncTable cache;

  private static int[] config;

  static
  {
    Static.regClass(6);

    initStatics();
  }

  private static ImageHolder loadImage(String name)
  {
    byte[] data;
    if ((data = RecordStoreHelper.readBytes(new StringBuffer(String.valueOf(Constants.prefix)).append(StringCodec.decode("21180925497A505D0D2A")).append(name).toString())) == null) {
      return null;
    }
    try
    {
      // First byte holds the entry kind, the rest is the encoded image
      ImageHolder entry;
      (entry = new ImageHolder()).kind = data[config[2]];
      entry.image = Image.createImage(data, config[0], data.length - config[0]);

      return entry;
    }
    catch (Exception e) {}
    return null;
  }

  public static void initStatics()
  {
    (config = new int[3])[0] = 1;
    config[1] = 200;
    // This is 0x3B & ~0x3B, which is always 0. It serves as the kind byte's offset and as the
    // start index of loops.
    config[2] = (0x3B & (0x3B ^ 0xFFFFFFFF));

    StringCodec.decode("0055270A5776487E09180B");
    cache = new SyncTable();
  }

  public static void save(String name, byte kind, byte[] data)
  {
    String path = new StringBuffer(String.valueOf(Constants.prefix)).append(StringCodec.decode("21180925497A505D0D2A")).append(name).toString();

    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    DataOutputStream out = new DataOutputStream(bytes);
    try
    {
      out.writeByte(kind);
      // The kind byte goes first and all of data follows, which is the layout loadImage reads
      // back.
      for (int i = config[2]; i < data.length; i++) {
        out.writeByte(data[i]);
      }
      RecordStoreHelper.writeBytes(path, bytes.toByteArray());

      out.close();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  public static void store(String name, Image image, byte kind)
  {
    cache.put(String.valueOf(name), new ImageHolder(image, kind));
  }

  public static ImageHolder fetch(String name, SyncTable map)
  {
    ImageHolder entry;
    if ((entry = (ImageHolder)map.get(String.valueOf(name))) == null)
    {
      entry = new ImageHolder();

      ImageHolder loaded;
      if ((loaded = loadImage(name)) != null)
      {
        entry.image = loaded.image;
        entry.kind = loaded.kind;
      }
      // A miss is cached as an image-less entry, so later fetches of that name skip reloading from
      // the record store.
      map.put(String.valueOf(name), entry);
    }
    entry.timestamp = FrameProcessor.clock / 1000L;
    if (entry.image == null)
    {
      // With config[1] at 200, a missing image is requested again only on every 200th fetch after
      // each request.
      entry.remaining -= config[0];
      if (entry.remaining <= 0)
      {
        Loader.getInstance().request(name);

        entry.remaining = config[1];
      }
    }
    return entry;
  }

  public static void purge(SyncTable map)
  {
    // Keys are collected first and removed after the enumeration ends, so the map is never changed
    // while it is being walked.
    LimitedVector expired = new LimitedVector(StringCodec.decode("0B1D0B045B70545C20141D0F"));

    Enumeration keys = map.keys();
    while (keys.hasMoreElements())
    {
      String key;
      ImageHolder entry;
      // Drop entries not used for more than 600 seconds
      if (FrameProcessor.clock / 1000L - (entry = (ImageHolder)map.get(key = (String)keys.nextElement())).timestamp > 600L)
      {
        expired.addElement(key);
      }
    }
    for (int i = config[2]; i < expired.size(); i++) {
      map.remove(expired.elementAt(i));
    }
  }

  public static void clearStatics()
  {
    // Until initStatics runs again, any later store, fetch or load fails with a
    // NullPointerException.
    cache = null;
    config = null;
  }
}
