package b.taldanex;

/**
 * Timeouts and the enabled flag are static, shared by every entry rather than per instance.
 */
public class HeroRecord {

    static public long timeoutA;

    static public boolean enabled;

    static public long timeoutC;

    static public long timeoutB;

    public String value;

    public String label;

    public String name;

    public String tag;

    public HeroRecord(
        String value, String label, String name, String tag
    ) {
        this.value = value;
        this.label = label;
        this.name = name;
        this.tag = tag;
    }
}
