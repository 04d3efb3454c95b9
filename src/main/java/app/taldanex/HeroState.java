package app.taldanex;

import taldanex.StringCodec;

import unnamed.Static;
import main.FrameProcessor;
import taldanex.LimitedVector;

public final class HeroState {

    static {
        Static.regClass(7);
        // Fills statTable when the class loads. Calling initStatics() again replaces the table with
        // fresh defaults.
        initStatics();
    }

    // =====================================================================
    // STATIC FIELDS
    // =====================================================================

    /** Default value table: [attack / fallback hp, defense and agility, bonus, luck]. */
    private static int[] statTable;

    // =====================================================================
    // INSTANCE FIELDS
    // =====================================================================

    public int      id;
    public int      attack;
    public short    speed;
    public int      defense;
    public int      agility;
    public int      hp;
    public String   name;
    public int      bonus;
    public int      luck;
    public String   description;
    public int      index;
    public int      count;
    public short    level;
    public long     timeStamp;

	public static void initStatics() {
		statTable = new int[4];
		statTable[0] = 1;  // default attack, also the fallback hp
		statTable[1] = 0;  // shared base for defense and agility
		statTable[2] = 4;  // default bonus value
		statTable[3] = 6;  // default luck value
	}

	public final void setIdentity(int id, int index, int count) {
		this.id = id;
		this.index = index;
		this.count = count;
	}

    /**
     * Every default comes from statTable, so constructing after clearStatics() and before another
     * initStatics() throws NullPointerException.
     */
    public HeroState(int id, short speed, String description, String name, int hp, short level) {
        this.attack = statTable[0];
        new LimitedVector(StringCodec.decode("1E100D2E5E525E100B1D07025E404345071B09"));
        this.id = id;
        this.speed = speed;
        this.description = description;
        this.name = name;
        this.level = level;
        this.timeStamp = FrameProcessor.clock;
        this.hp = hp;
        // A non-positive hp falls back to statTable[0], so an hp of 0 or -5 becomes 1.
        if (this.hp <= 0) {
            this.hp = statTable[0];
        }
        // Defense and agility share one table slot, so both start at 0.
        this.defense = statTable[1];
        this.agility = statTable[1];
        this.bonus = statTable[2];
        this.luck = statTable[3];
    }

    public static void clearStatics() {
        statTable = null;
    }
}
