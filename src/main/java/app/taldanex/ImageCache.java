package app.taldanex;

import taldanex.StringCodec;

import unnamed.Static;
import main.FrameProcessor;
import taldanex.Constants;
import taldanex.ImageHolder;
import taldanex.LimitedVector;
import taldanex.Loader;
import taldanex.RecordStoreHelper;
import taldanex.SyncTable;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.Enumeration;

import javax.microedition.lcdui.Image;

public final class ImageCache {
  public static SyncTable cache;
  // [0]: ttl step and image data offset, [1]: ttl reset value, [2]: zero.
  private static int[] offsets;
  // The same three values, read by loadEntry, getEntry, saveBytes and removeStale.
  private static int[] settings;

  static {
    Static.regClass(6);
    initialize();
    initStatics();
  }

  private static ImageHolder loadImage(final String filename) {
    byte[] data = RecordStoreHelper.readBytes(Constants.prefix + StringCodec.decode("21180925497A505D0D2A") + filename);
    if (data == null) {
      return null;
    }
    try {
      ImageHolder entry = new ImageHolder();
      entry.kind = data[offsets[2]]; // The first byte holds the type.
      // Image bytes start after the one type byte: a 500-byte record gives a 499-byte image from
      // offset 1.
      entry.image = Image.createImage(data, offsets[0], data.length - offsets[0]);
      return entry;
    } catch (Exception e) {
    }
    return null;
  }

  public static void initialize() {
    offsets = new int[3];
    offsets[0] = 0x1;
    offsets[1] = 0xc8;
    // x & ~x is always zero, so offsets[2] starts loops at index 0 and reads the type from byte 0.
    offsets[2] = offsets[2] & ~ offsets[2];
    StringCodec.decode("0055270A5776487E09180B");
    cache = new SyncTable();
  }

  public static void store(final String filename, byte type, byte[] data) {
    String key = Constants.prefix + StringCodec.decode("21180925497A505D0D2A") + filename;
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    DataOutputStream dos = new DataOutputStream(baos);
    try {
      dos.writeByte(type); // Store the type
      // Stored layout is the type byte followed by all of data, the same layout loadImage reads
      // back.
      for (int i = offsets[2]; i < data.length; i++) dos.writeByte(data[i]);
      RecordStoreHelper.writeBytes(key, baos.toByteArray());
      dos.close();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public static void cacheImage(final String filename, Image image, byte type) {
    cache.put(String.valueOf(filename), new ImageHolder(image, type));
  }

  // Returns the cached entry, creating it from storage if it is not in memory yet.
  public static ImageHolder lookup(final String filename, SyncTable cache) {
    ImageHolder entry = (ImageHolder)cache.get(String.valueOf(filename));
    if (entry == null) {
      entry = new ImageHolder();
      ImageHolder diskEntry = loadImage(filename);
      if (diskEntry != null) {
        entry.image = diskEntry.image;
        entry.kind = diskEntry.kind;
      }
      // A missing image is cached as an empty entry, so later lookups count down its ttl instead
      // of reading storage again.
      cache.put(String.valueOf(filename), entry);
    }
    // Refreshed on every lookup, so removeExpired measures time since the last use.
    entry.timestamp = FrameProcessor.clock / 1000L;
    if (entry.image == null) {
      entry.remaining -= offsets[0];
      // Count down the "time to live" and request the image again when it runs out.
      if (entry.remaining <= 0) {
        Loader.getInstance().request(filename);
        entry.remaining = offsets[1];
      }
    }
    return entry;
  }

  // Removes entries whose last lookup is more than 600 clock units (clock / 1000) old.
  public static void removeExpired(SyncTable cache) {
    LimitedVector expired = new LimitedVector(StringCodec.decode("0B1D0B045B70545C20141D0F"));
    Enumeration elems = cache.keys();
    while (elems.hasMoreElements()) {
      String filename = (String)elems.nextElement();
      ImageHolder entry = (ImageHolder)cache.get(filename);
      long now = FrameProcessor.clock / 1000L;
      if (now - entry.timestamp > 600L) {
        expired.addElement(filename);
      }
    }
    // Keys are removed only after the enumeration ends, so the map is not changed while it is
    // being walked.
    for (int i = offsets[2]; i < expired.size(); i++) {
      cache.remove(expired.elementAt(i));
    }
  }

  /**
   * Every other method reads offsets, so initialize must run again before any further use.
   * Lookups and loads throw after this until initStatics runs again.
   */
  public static void clearStatics() {
    cache = null;
    offsets = null;
    settings = null;
  }

  // Stored record layout: one tag byte followed by the encoded image bytes.
  private static ImageHolder loadEntry(String key) {
    byte[] data;
    if ((data = RecordStoreHelper.readBytes(new StringBuffer(String.valueOf(Constants.prefix))
        .append(StringCodec.decode("21180925497A505D0D2A"))
        .append(key).toString())) == null) 
      return null;

    try {
      ImageHolder entry;
      (entry = new ImageHolder()).kind = data[settings[2]];
      // Image bytes start after the one tag byte, so a 5-byte record gives tag data[0] and
      // an image from offset 1 with length 4. An empty record or undecodable image throws
      // and yields null.
      entry.image = Image.createImage(data, 
                settings[0], 
                (data.length - settings[0]));
      return entry;
    }

    catch (Exception e) {}
    return null;
  }

  public static void initStatics() {
    settings = new int[3];
    // Used both as the tag-byte offset and as the countdown step per access.
    settings[0] = 1;
    // Number of accesses between repeated load requests for a missing image.
    settings[1] = 200;
    settings[2] = 0x0 & -1;

    StringCodec.decode("0055270A5776487E09180B");
    cache = new SyncTable();
  }

  public static void saveBytes(String key, byte tag, byte[] data) {
    String recordName = new StringBuffer(String.valueOf(Constants.prefix))
                .append(StringCodec.decode("21180925497A505D0D2A"))
                .append(key).toString();
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    DataOutputStream out = new DataOutputStream(bytes);

    try {
      out.writeByte(tag);

      // Copies every data byte after the tag, giving the layout loadEntry reads back.
      for(int i = settings[2] ; i < data.length ; i++)
        out.writeByte(data[i]);

      RecordStoreHelper.writeBytes(recordName, bytes.toByteArray());
      out.close();
    }

    catch (Exception e) {
      e.printStackTrace();
    }
  }

  public static void put(String key, Image image, byte tag) {
    cache.put(String.valueOf(key), new ImageHolder(image, tag));
  }

  public static ImageHolder getEntry(String key, SyncTable cache) {
    ImageHolder entry;
    if ((entry = (ImageHolder)cache.get(String.valueOf(key))) == null) {
      entry = new ImageHolder();        
      ImageHolder loaded;

      if ((loaded = loadEntry(key)) != null) {
        entry.image = loaded.image;
        entry.kind = loaded.kind;
      }

      // Caches an entry even when loading fails, so later calls count down instead of
      // reading storage each time.
      cache.put(String.valueOf(key), entry);
    }

    // Last access time in seconds.
    entry.timestamp = FrameProcessor.clock / 1000L;

    // While the image is missing, ask the loader for it again every few calls.
    if (entry.image == null) {
      entry.remaining -= settings[0];

      if (entry.remaining <= 0) {
        Loader.getInstance().request(key);
        // Limits requests to one per 200 accesses while the image stays missing.
        entry.remaining = settings[1];
      }
    }

    return entry;
  }

  // Drops entries not accessed for more than 600 seconds.
  public static void removeStale(SyncTable cache) {
    LimitedVector expired = new LimitedVector(StringCodec.decode("0B1D0B045B70545C20141D0F"));

    Enumeration enumeration = cache.keys();

    while(enumeration.hasMoreElements()) {
      String key = (String)enumeration.nextElement();
      ImageHolder entry = (ImageHolder)cache.get(key);

      if (FrameProcessor.clock / 1000L - entry.timestamp > 600L) expired.addElement(key);
    }

    // Removal happens after enumeration so the table is not changed while its keys are walked.
    for (int i = settings[2] ; i < expired.size() ; i++)
      cache.remove(expired.elementAt(i));
  }
}

