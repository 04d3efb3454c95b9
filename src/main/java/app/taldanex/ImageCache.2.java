package app.taldanex;

import taldanex.StringCodec;

import unnamed.Static;
import app.main2.GameCanvas;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.Enumeration;

import javax.microedition.lcdui.Image;

public final class ImageCache {
    public static CacheTable cache;
    private static int[] settings;

    static {   
        Static.regClass(6);
        cinitclone();
    }

    // Stored record layout: one tag byte followed by the encoded image bytes.
    private static CacheEntry loadEntry(String key) {
        byte[] data;
        if ((data = RecordStorage.load(new StringBuffer(String.valueOf(GameConfig.recordPrefix))
                .append(StringCodec.decode("21180925497A505D0D2A"))
                .append(key).toString())) == null) 
            return null;

        try {
            CacheEntry entry;
            (entry = new CacheEntry()).tag = data[settings[2]];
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

    public static void cinitclone() {
        settings = new int[3];
        // Used both as the tag-byte offset and as the countdown step per access.
        settings[0] = 1;
        // Number of accesses between repeated load requests for a missing image.
        settings[1] = 200;
        settings[2] = 0x0 & -1;

        StringCodec.decode("0055270A5776487E09180B");
        cache = new CacheTable();
    }

    public static void saveBytes(String key, byte tag, byte[] data) {
        String recordName = new StringBuffer(String.valueOf(GameConfig.recordPrefix))
                                .append(StringCodec.decode("21180925497A505D0D2A"))
                                .append(key).toString();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);

        try {
            out.writeByte(tag);

            // Copies every data byte after the tag, giving the layout loadEntry reads back.
            for(int i = settings[2] ; i < data.length ; i++)
                out.writeByte(data[i]);

            RecordStorage.save(recordName, bytes.toByteArray());
            out.close();
        }

        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void put(String key, Image image, byte tag) {
        cache.put(String.valueOf(key), new CacheEntry(image, tag));
    }

    public static CacheEntry getEntry(String key, CacheTable cache) {
        CacheEntry entry;
        if ((entry = (CacheEntry)cache.get(String.valueOf(key))) == null) {
            entry = new CacheEntry();        
            CacheEntry loaded;

            if ((loaded = loadEntry(key)) != null) {
                entry.image = loaded.image;
                entry.tag = loaded.tag;
            }

            // Caches an entry even when loading fails, so later calls count down instead of
            // reading storage each time.
            cache.put(String.valueOf(key), entry);
        }

        // Last access time in seconds.
        entry.lastAccess = GameCanvas.timeMillis / 1000L;

        // While the image is missing, ask the loader for it again every few calls.
        if (entry.image == null) {
            entry.countdown -= settings[0];

            if (entry.countdown <= 0) {
                ImageLoader.getInstance().request(key);
                // Limits requests to one per 200 accesses while the image stays missing.
                entry.countdown = settings[1];
            }
        }

        return entry;
    }

    // Drops entries not accessed for more than 600 seconds.
    public static void removeExpired(CacheTable cache) {
        KeyList expired = new KeyList(StringCodec.decode("0B1D0B045B70545C20141D0F"));

        Enumeration enumeration = cache.keys();

        while(enumeration.hasMoreElements()) {
            String key = (String)enumeration.nextElement();
            CacheEntry entry = (CacheEntry)cache.get(key);

            if (GameCanvas.timeMillis / 1000L - entry.lastAccess > 600L) expired.addElement(key);
        }

        // Removal happens after enumeration so the table is not changed while its keys are walked.
        for (int i = settings[2] ; i < expired.size() ; i++)
            cache.remove((String)expired.elementAt(i));
    }

    /**
     * Lookups and loads throw after this until cinitclone runs again.
     */
    public static void clears() {
        cache = null;
        settings = null;
    }
}
