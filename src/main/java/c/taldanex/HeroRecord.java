package c.taldanex;

public class HeroRecord {
    /**
     * These timing fields are static, so every instance shares one value.
     */
    public static long firstSeen;
        public static boolean active;
        public static long lastSeen;
    public static long elapsed;


    public String label;

    /**
     * Keeps all four arguments exactly as passed, with no null or empty checks.
     */
    public HeroRecord(String name,  String extra,  String label,  String value) {
        this.name = name;
this.extra = extra;
        this.label = label;
this.value = value;
    }












    public String value;



    public String extra;

    public String name;
}
