package app.taldanex;

import taldanex.StringCodec;

import unnamed.Static;
import app.main.BitGrid;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.Enumeration;

import javax.microedition.lcdui.Image;

public final class ImageCache {
  public static ImageMap cache;
  // [0]: ttl step and image data offset, [1]: ttl reset value, [2]: zero.
  private static int[] offsets;

  static {
    Static.regClass(6);
    initialize();
  }

  private static CacheEntry loadImage(final String filename) {
    byte[] data = Storage.read(Prefix.key + StringCodec.decode("21180925497A505D0D2A") + filename);
    if (data == null) {
      return null;
    }
    try {
      CacheEntry entry = new CacheEntry();
      entry.type = data[offsets[2]]; // The first byte holds the type.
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
    cache = new ImageMap();
  }

  public static void store(final String filename, byte type, byte[] data) {
    String key = Prefix.key + StringCodec.decode("21180925497A505D0D2A") + filename;
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    DataOutputStream dos = new DataOutputStream(baos);
    try {
      dos.writeByte(type); // Store the type
      // Stored layout is the type byte followed by all of data, the same layout loadImage reads
      // back.
      for (int i = offsets[2]; i < data.length; i++) dos.writeByte(data[i]);
      Storage.write(key, baos.toByteArray());
      dos.close();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public static void cacheImage(final String filename, Image image, byte type) {
    cache.put(String.valueOf(filename), new CacheEntry(image, type));
  }

  // Returns the cached entry, creating it from storage if it is not in memory yet.
  public static CacheEntry lookup(final String filename, ImageMap cache) {
    CacheEntry entry = (CacheEntry)cache.get(String.valueOf(filename));
    if (entry == null) {
      entry = new CacheEntry();
      CacheEntry diskEntry = loadImage(filename);
      if (diskEntry != null) {
        entry.image = diskEntry.image;
        entry.type = diskEntry.type;
      }
      // A missing image is cached as an empty entry, so later lookups count down its ttl instead
      // of reading storage again.
      cache.put(String.valueOf(filename), entry);
    }
    // Refreshed on every lookup, so removeExpired measures time since the last use.
    entry.loadedAt = BitGrid.clock / 1000L;
    if (entry.image == null) {
      entry.ttl -= offsets[0];
      // Count down the "time to live" and request the image again when it runs out.
      if (entry.ttl <= 0) {
        Loader.instance().request(filename);
        entry.ttl = offsets[1];
      }
    }
    return entry;
  }

  // Removes entries whose last lookup is more than 600 clock units (clock / 1000) old.
  public static void removeExpired(ImageMap cache) {
    NameList expired = new NameList(StringCodec.decode("0B1D0B045B70545C20141D0F"));
    Enumeration elems = cache.keys();
    while (elems.hasMoreElements()) {
      String filename = (String)elems.nextElement();
      CacheEntry entry = (CacheEntry)cache.get(filename);
      long now = BitGrid.clock / 1000L;
      if (now - entry.loadedAt > 600L) {
        expired.addElement(filename);
      }
    }
    // Keys are removed only after the enumeration ends, so the map is not changed while it is
    // being walked.
    for (int i = offsets[2]; i < expired.size(); i++) {
      cache.remove((String)expired.elementAt(i));
    }
  }

  /**
   * Every other method reads offsets, so initialize must run again before any further use.
   */
  public static void clears() {
    cache = null;
    offsets = null;
  }
}
