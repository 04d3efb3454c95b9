/*
 * Builds a seven-button top menu and handles the command ids that those buttons, and the submenus
 * opened from them, send back through onEvent. Each Button is given this handler and an id read
 * from the codes table, so the table decides which switch case a menu position triggers. For
 * example, build gives the second button codes[1], which is 2, and case 2 then opens a two-item
 * submenu. Cases 2, 6 and 8 build further menus for FrameProcessor.show. Most other cases invert a
 * static flag held in another class and report the new value through Notice.current.
 */
package app.taldanex;

import taldanex.StringCodec;

import unnamed.Static;

import main.FrameProcessor;
import b.taldanex.Backlight;
import b.taldanex.Util;
import taldanex.Button;
import taldanex.GameSettings;
import taldanex.GameState;
import taldanex.Hero;
import taldanex.HeroRunner;
import taldanex.LimitedVector;
import taldanex.RecordScreen;
import taldanex.RecordStoreHelper;
import taldanex.Throttle;
import taldanex.TimedGate;

// Runs menu commands by id: opens menus, flips options and reports the new state.
public final class TaldaNexHandler
        implements Listener {
    /**
     * Holds the handler that getInstance returns; it stays null until the first getInstance call
     * and is never reset here.
     */
    private static TaldaNexHandler instance;
    /**
     * Buttons store the value read from this table, not the index, so changing an entry changes
     * which case a button triggers. The same table also holds the constants used by the toggles:
     * codes[0] is 1, codes[18] is 0 and codes[20] is -1.
     */
    private static int[] codes;

    static {
        // The static block runs once, on class initialisation, before any call to onEvent; every
        // branch reads codes, so the table must be ready by then.
        Static.regClass(99);
        // initStatics only calls initTable, so codes holds all 21 values once this line has run.
        initStatics();
    }

    // Shared instance, created on first request.
    public static TaldaNexHandler getInstance() {
        // The check only ever creates one handler, and later calls return that same object.
        if (instance == null) {
            instance = new TaldaNexHandler();
        }
        return instance;
    }

    // Fills the 21-entry lookup table with its fixed values.
    private static void initTable() {
        // A fresh array replaces any earlier one, so calling initStatics again rebuilds the whole
        // table from these constants.
        codes = new int[21];
        // Entries 0 to 6 are the ids of the seven top-level buttons in build, in order: 1, 2, 14,
        // 5, 16, 6 and 15. Entry 0 (value 1) also serves as the "on" value in every toggle.
        codes[0] = 1;
        codes[1] = 2;
        codes[2] = 14;
        codes[3] = 5;
        codes[4] = 16;
        codes[5] = 6;
        codes[6] = 15;
        // Entries 7 and 8 are the ids 3 and 4 used by the two items of the case 2 submenu.
        codes[7] = 3;
        codes[8] = 4;
        // Entries 9 to 17 are the ids for the case 6 menu. Only one of entry 10 (id 8) and entry
        // 11 (id 19) is used on a given build, depending on Prefs.modeSet.
        codes[9] = 7;
        codes[10] = 8;
        codes[11] = 19;
        codes[12] = 9;
        codes[13] = 10;
        codes[14] = 11;
        codes[15] = 12;
        codes[16] = 17;
        codes[17] = 13;
        // Entry 18 is 0. It acts as the "off" value in the toggles, as the second argument of
        // every Notice.current.show call here, and as the first payload in the case 8 menu.
        codes[18] = 0;
        // Entry 19 is id 18, shared by all three case 8 items. Those items differ only in their
        // Integer payload.
        codes[19] = 18;
        // Entry 20 is -1, the value that case 19 stores into Prefs.mode.
        codes[20] = -1;
    }

    /**
     * Only rebuilds codes through initTable. The static initialiser calls it once, and any later
     * call resets the table to the same values.
     */
    public static void initStatics() {
        initTable();
    }

    public static void clearStatics() {}

  // Builds the option group and hands it to FrameProcessor.
  public final void build()
  {
    // Options take codes[0] through codes[6] in order, so codes needs at least seven entries.
    LimitedVector menu;
    (menu = new LimitedVector(StringCodec.decode("1E380B0945"))).addElement(
      new Button(
        StringCodec.decode("2A94D4C45E146558ABD700"),
        this,
        codes[0],
        null));
    // The second button sends id 2, which opens the submenu with the TimedGate and HeroRunner
    // toggles.
    menu.addElement(
      new Button(
        StringCodec.decode("29001A0810785E57011B"),
        this,
        codes[1],
        null));
    // The suffix is chosen from Autosave.enabled at build time, so the label keeps that state
    // until build runs again.
    menu.addElement(new Button(new StringBuilder(StringCodec.decode("29001A08107A59D1D2C21A6D")).
      append(
        Autosave.enabled ? StringCodec.decode("2A94D4CA44")
          : StringCodec.decode("3C94D4C844")).
      toString(), this, codes[2], null));
    // The fourth button sends id 5, which calls Game.getInstance().start() and shows no notice.
    menu.addElement(new Button(StringCodec.decode("2C1C4E24584148D1D3F600"),
      this,
      codes[3],
      null));
    // The fifth button sends id 16, which inverts PlayerSettings.active. As with the autosave
    // entry, the suffix reflects the flag only as it was when build ran.
    menu.addElement(new Button(new StringBuilder(StringCodec.decode("2F1A0C06535F3B")).
      append(
        PlayerSettings.active ? StringCodec.decode("2A94D4CA44")
          : StringCodec.decode("3C94D4C844")).
      toString(),
      this,
      codes[4],
      null));
    // The sixth button sends id 6, which builds the eight-item options menu of case 6.
    menu.addElement(new Button(StringCodec.decode("2B1D8FDC9957117EACF600001070F290061D4E24585B11F4F894D5E01060D08BC5"),
      this,
      codes[5],
      null));
    // The seventh button sends id 15, which only calls RecordScreen.getView().applySettings().
    menu.addElement(new Button(StringCodec.decode("3C1D07868A8B45102494D4CA40"),
      this,
      codes[6],
      null));
    FrameProcessor.show(menu);
  }

    /**
     * Dispatches on the command id; payload is the one attached to the menu item, read only by
     * case 18. Ids not listed fall to default and do nothing.
     */
    public final void onEvent(int id,
            Object payload) {
        // Ids arrive as the values stored on the buttons. For example, the backlight item in case
        // 6 carries codes[9], which is 7, so choosing it runs case 7.
        switch (id) {
            case 1:
                // Reached from the first top-level button (codes[0] is 1). It calls reset before
                // resume on the same renderer and shows no notice.
                FrameProcessor.renderer.reset();
                FrameProcessor.renderer.resume();
                return;
            case 2:
                {
                    // Each item is given this handler, so choosing an entry dispatches back into
                    // onEvent with that item's code.
                    // The menu is rebuilt on each open, so every label shows the option's state at
                    // that moment.
                    LimitedVector menu;
                    (menu = new LimitedVector(StringCodec.decode("1E380B0945")))
                            .addElement(new Button(new StringBuilder(StringCodec.decode("3C94D5D6107FD08AD7016429D18FA05948398FDD915D3B"))
                            .append(TimedGate.enabled
                            ? StringCodec.decode("2A94D4CA44")
                            : StringCodec.decode("3C94D4C844"))
                            .toString(), this,
                            codes[7],
                            null));
                    menu.addElement(new Button(new StringBuilder(StringCodec.decode("3EB6CE081078D08AC91C642C58411173ADDC64"))
                            .append(HeroRunner.running
                            ? StringCodec.decode("2A94D4CA44")
                            : StringCodec.decode("3C94D4C844"))
                            .toString(), this,
                            codes[8],
                            null));
                    FrameProcessor.show(menu);
                    return;
                }
            case 3:
                // When the flag is true, the expression reads codes[18] & 1, that is 0 & 1, giving
                // false. When the flag is false, it reads codes[0] & 1, that is 1 & 1, giving
                // true. Each call therefore inverts the flag. Cases 9, 10, 11, 12, 14 and 16 use
                // the same pattern, as does case 17 when Prefs.locked is off.
                TimedGate.enabled = TimedGate.enabled
                        ? (codes[18]
                        & 1) != 0
                        : (codes[0]
                        & 1) != 0;
                // The notice is built after the assignment, so its suffix shows the new state, not
                // the old one.
                Notice.current.show(new StringBuilder(StringCodec.decode("3C94D5D6105FD08AD7014E09D18FA05948198FDD915D0B10"))
                        .append(TimedGate.enabled
                        ? StringCodec.decode("2A94D4CA44")
                        : StringCodec.decode("3C94D4C844"))
                        .toString(),
                        codes[18]);
                return;
            case 4:
                {
                    // value is 0 if the runner was on and 1 if it was off. running then becomes
                    // value & 1, which inverts it.
                    int value = HeroRunner.running
                            ? codes[18]
                            : codes[0];
                    HeroRunner.running = (value
                            & 1) != 0;
                    // Only the off-to-on direction reaches this block. Turning the option off just
                    // clears HeroRunner.running and starts nothing.
                    if (value != 0) {
                        // Each time this runs with a nonzero value, recordPlace is called and a new
                        // HeroRunner thread is started; nothing here stops an earlier thread.
                        HeroRunner.recordPlace();
                        new Thread(new HeroRunner())
                                .start();
                    }
                    Notice.current.show(new StringBuilder(StringCodec.decode("3EB6CE081058D08AC91C4E0C58411153ADDC5447"))
                            .append(HeroRunner.running
                            ? StringCodec.decode("2A94D4CA44")
                            : StringCodec.decode("3C94D4C844"))
                            .toString(),
                            codes[18]);
                    return;
                }
            case 5:
                // Reached from the fourth top-level button, whose id is codes[3], 5.
                Game.getInstance()
                        .start();
                return;
            case 6:
                {
                    LimitedVector menu;
                    (menu = new LimitedVector(StringCodec.decode("1E380B0945")))
                            .addElement(new Button(new StringBuilder(StringCodec.decode("3C1DADD35E531164011B64A3A0D58AB748218FDC9D3E"))
                            .append(Backlight.detailsEnabled
                            ? StringCodec.decode("2A94D4CA44")
                            : StringCodec.decode("3C94D4C844"))
                            .toString(), this,
                            codes[9],
                            null));
                    // Exactly one of these two items is added. Without a chosen mode, the item
                    // sends id 8 and opens the three-way chooser. Once a mode is set, the item
                    // sends id 19, which clears it again.
                    if (!Prefs.modeSet) {
                        menu.addElement(new Button(StringCodec.decode("29001A0810F0A1D1D3F2"),
                                this,
                                codes[10],
                                null));
                    } else {
                        menu.addElement(new Button(StringCodec.decode("29001A0810F0A1D1D3F2544764D58B9F1C"),
                                this,
                                codes[11],
                                null));
                    }
                    menu.addElement(new Button(new StringBuilder(StringCodec.decode("3C070B081077D08BF57F2D0FD18FA05E0F553E2C3A"))
                            .append(Vibration.enabled
                            ? StringCodec.decode("2A94D4CA44")
                            : StringCodec.decode("3C94D4C844"))
                            .toString(), this,
                            codes[12],
                            null));
                    // Id 10 comes from codes[13]. Besides the state, the case 10 notice also
                    // reports GameSettings.exitThreshold.
                    menu.addElement(new Button(new StringBuilder(StringCodec.decode("3C1D01A49140117B001C64A3A0D58AB748B1FE868B931163257F"))
                            .append(Throttle.enabled
                            ? StringCodec.decode("2A94D4CA44")
                            : StringCodec.decode("3C94D4C844"))
                            .toString(), this,
                            codes[13],
                            null));
                    menu.addElement(new Button(new StringBuilder(StringCodec.decode("29001A08107A59D1D2D6176D"))
                            .append(Prefs.tips
                            ? StringCodec.decode("2A94D4CA44")
                            : StringCodec.decode("3C94D4C844"))
                            .toString(), this,
                            codes[14],
                            null));
                    menu.addElement(new Button(new StringBuilder(StringCodec.decode("2B1D1B1ED18FB25E483E06123A6043F3C91B0647725B424362"))
                            .append(Hints.enabled
                            ? StringCodec.decode("2A94D4CA44")
                            : StringCodec.decode("3C94D4C844"))
                            .toString(), this,
                            codes[15],
                            null));
                    menu.addElement(new Button(new StringBuilder(StringCodec.decode("26B6C76D635DF29A1D553F12F395583A"))
                            .append(Prefs.guard
                            ? StringCodec.decode("2A94D4CA44")
                            : StringCodec.decode("3C94D4C844"))
                            .toString(), this,
                            codes[16],
                            null));
                    // Id 13 comes from codes[17]. Case 13 has three outcomes depending on
                    // Prefs.guard and Prefs.locked, so this label's suffix only shows locked, not
                    // whether a toggle will succeed.
                    menu.addElement(new Button(new StringBuilder(StringCodec.decode("231D01A4913E67D1D3FE4E3342F79C3A"))
                            .append(Prefs.locked
                            ? StringCodec.decode("2A94D4CA44")
                            : StringCodec.decode("3C94D4C844"))
                            .toString(), this,
                            codes[17],
                            null));
                    FrameProcessor.show(menu);
                    return;
                }
            case 7:
                {
                    String key = StringCodec.decode("211B0808605145");
                    // Traced: if detailsEnabled is true, value is codes[18] = 0 and the flag
                    // becomes false. Otherwise value is codes[0] = 1 and the flag becomes true.
                    int value = Backlight.detailsEnabled
                            ? codes[18]
                            : codes[0];
                    Backlight.detailsEnabled = (value
                            & 1) != 0;
                    // Stores 1 when the option turns on and 0 when it turns off, under the key
                    // read two lines earlier. The stored byte thus always matches the flag just
                    // set.
                    RecordStoreHelper.writeByte(key,
                            value != 0
                            ? codes[0]
                            : codes[18]);
                    Notice.current.show(new StringBuilder(StringCodec.decode("3C1DADD35E531144011B4EA3A1D58AB748018FDC9D0E11"))
                            .append(Backlight.detailsEnabled
                            ? StringCodec.decode("2A94D4CA44")
                            : StringCodec.decode("3C94D4C844"))
                            .toString(),
                            codes[18]);
                    return;
                }
            case 8:
                {
                    // All three items send id 18 (codes[19]). Their payloads are codes[18],
                    // codes[0] and codes[1], that is 0, 1 and 2, and case 18 stores the chosen one
                    // in Prefs.mode.
                    LimitedVector menu;
                    (menu = new LimitedVector(StringCodec.decode("1E380B0945")))
                            .addElement(new Button(StringCodec.decode("ACE5ADC65E5C11611DB6CF0E1073D08ACF1B4E2958D58B951C"),
                            this,
                            codes[19],
                            Integer.valueOf(codes[18])));
                    menu.addElement(new Button(StringCodec.decode("ACE5ADC65E5C1163AEC54E3758D58A95"),
                            this,
                            codes[19],
                            Integer.valueOf(codes[0])));
                    menu.addElement(new Button(StringCodec.decode("ACE5ADC65E5C11F4F994D5E01060D08BC5"),
                            this,
                            codes[19],
                            Integer.valueOf(codes[1])));
                    FrameProcessor.show(menu);
                    return;
                }
            case 9:
                Vibration.enabled = Vibration.enabled
                        ? (codes[18]
                        & 1) != 0
                        : (codes[0]
                        & 1) != 0;
                Notice.current.show(new StringBuilder(StringCodec.decode("3C070B081057D08BF5550D0FD18FA05E0F553E2C0A14"))
                        .append(Vibration.enabled
                        ? StringCodec.decode("2A94D4CA44")
                        : StringCodec.decode("3C94D4C844"))
                        .toString(),
                        codes[18]);
                return;
            case 10:
                // Id 10 arrives from the case 6 menu item built with codes[13].
                Throttle.enabled = Throttle.enabled
                        ? (codes[18]
                        & 1) != 0
                        : (codes[0]
                        & 1) != 0;
                // Besides the new state, the notice shows GameSettings.exitThreshold formatted by
                // Util.formatNumber.
                Notice.current.show(new StringBuilder(StringCodec.decode("3C1D01A49140115B001C4E14D18F985348188FDD915A5910ACE48FDCB714F5A189CFCF1310"))
                        .append(Util.formatNumber(GameSettings.exitThreshold))
                        .append(StringCodec.decode("5255"))
                        .append(Throttle.enabled
                        ? StringCodec.decode("2A94D4CA44")
                        : StringCodec.decode("3C94D4C844"))
                        .toString(),
                        codes[18]);
                return;
            case 11:
                Prefs.tips = Prefs.tips
                        ? (codes[18]
                        & 1) != 0
                        : (codes[0]
                        & 1) != 0;
                Notice.current.show(new StringBuilder(StringCodec.decode("29001A08105A59D1D2D6175D10"))
                        .append(Prefs.tips
                        ? StringCodec.decode("2A94D4CA44")
                        : StringCodec.decode("3C94D4C844"))
                        .toString(),
                        codes[18]);
                return;
            case 12:
                Hints.enabled = Hints.enabled
                        ? (codes[18]
                        & 1) != 0
                        : (codes[0]
                        & 1) != 0;
                Notice.current.show(new StringBuilder(StringCodec.decode("2B1D1B1ED18FB25E481E0612104043F3C91B0647525B42435255"))
                        .append(Hints.enabled
                        ? StringCodec.decode("2A94D4CA44")
                        : StringCodec.decode("3C94D4C844"))
                        .toString(),
                        codes[18]);
                return;
            case 13:
                // With Prefs.guard on, the lock cannot be switched on. locked is forced to false
                // (codes[18] is 0) whatever its earlier value, and a fixed notice explains this.
                if (Prefs.guard) {
                    Prefs.locked = codes[18]
                            != 0;
                    Notice.current.show(StringCodec.decode("231D01A4911447D1D3FE4E1342F79C10ACE4ADC41040D08AC7014E035F14F5A1091B094752D58B9D1C5500A499144259ABDF1B474141F29101"),
                            codes[18]);
                    return;
                }
                // Lock path: reached only when guard is off and the lock is currently off.
                if (!Prefs.locked) {
                    // Take a snapshot of the current values before locking.
                    Prefs.lockMap = GameState.currentStage;
                    // Hero.getMain() is called once for x and again for y, so both come from the
                    // own character at the time of each call.
                    Prefs.lockX = Hero.getMain().x;
                    Prefs.lockY = Hero.getMain().y;
                    // The flag is set only after lockMap, lockX and lockY have been written, so
                    // the stage and both coordinates are already in place when locked becomes
                    // true.
                    Prefs.locked = codes[0]
                            != 0;
                    // The notice reports the stored stage and both stored coordinates, not values
                    // read again.
                    Notice.current.show(new StringBuilder(StringCodec.decode("231D01A4911447D1D3FE4E1342F79C0A62380F170A14"))
                            .append(Prefs.lockMap)
                            .append(StringCodec.decode("622101868A9511F4F994D5FE0A14"))
                            .append(Prefs.lockX)
                            .append(StringCodec.decode("48584E"))
                            .append(Prefs.lockY)
                            .toString(),
                            codes[18]);
                    return;
                }
                // Unlock path. lockMap, lockX and lockY keep their last values; only the flag is
                // cleared.
                Prefs.locked = codes[18]
                        != 0;
                Notice.current.show(StringCodec.decode("231D01A4911447D1D3FE4E1342F79C0A48218FDD9F40"),
                        codes[18]);
                return;
            case 14:
                Autosave.enabled = Autosave.enabled
                        ? (codes[18]
                        & 1) != 0
                        : (codes[0]
                        & 1) != 0;
                Notice.current.show(new StringBuilder(StringCodec.decode("29001A08107A59D1D2C21A5D10"))
                        .append(Autosave.enabled
                        ? StringCodec.decode("2A94D4CA44")
                        : StringCodec.decode("3C94D4C844"))
                        .toString(),
                        codes[18]);
                return;
            case 15:
                // Reached from the seventh top-level button (codes[6] is 15). No notice is shown
                // here.
                RecordScreen.getView().applySettings();
                return;
            case 16:
                PlayerSettings.active = PlayerSettings.active
                        ? (codes[18]
                        & 1) != 0
                        : (codes[0]
                        & 1) != 0;
                Notice.current.show(new StringBuilder(StringCodec.decode("2F1A0C06535F0B10"))
                        .append(PlayerSettings.active
                        ? StringCodec.decode("2A94D4CA44")
                        : StringCodec.decode("3C94D4C844"))
                        .toString(),
                        codes[18]);
                return;
            case 17:
                // Mirror of case 13: while locked is on, guard is forced to false instead of being
                // toggled. Within these two cases, guard only becomes true while locked is false,
                // and locked only while guard is false.
                if (Prefs.locked) {
                    Prefs.guard = codes[18]
                            != 0;
                    Notice.current.show(StringCodec.decode("26B6C747435DF29A1D551F12F3955810ACE4ADC41040D08AC7014E035F14F5A1091B094752D58B9D1C55050F5FF790101E94D5EC104043F3C5"),
                            codes[18]);
                    return;
                }
                Prefs.guard = Prefs.guard
                        ? (codes[18]
                        & 1) != 0
                        : (codes[0]
                        & 1) != 0;
                Notice.current.show(new StringBuilder(StringCodec.decode("26B6C747435DF29A1D551F12F395580A48"))
                        .append(Prefs.guard
                        ? StringCodec.decode("2A94D4CA44")
                        : StringCodec.decode("3C94D4C844"))
                        .toString(),
                        codes[18]);
                return;
            case 18:
                // payload must be an Integer; any other type throws ClassCastException, and null
                // throws NullPointerException when unboxed.
                Prefs.mode = (Integer) payload;
                // modeSet becomes true (codes[0] is 1) whatever the payload was, so the next case
                // 6 menu offers the id 19 item instead of the chooser.
                Prefs.modeSet = codes[0]
                        != 0;
                // Payload 0 selects the first notice, payload equal to codes[0] (1) the second,
                // and any other value, including the 2 sent by the third chooser item, the last.
                if (Prefs.mode
                        == 0) {
                    Notice.current.show(StringCodec.decode("ACE5ADC65E5C11411DB6CF0E1053D08ACF1B4E0958D58B951C4F4E25D18E9C44"),
                            codes[18]);
                    return;
                }
                if (Prefs.mode
                        == codes[0]) {
                    Notice.current.show(StringCodec.decode("ACE5ADC65E5C1143AEC54E1758D58A9552552C868A9945"),
                            codes[18]);
                    return;
                }
                Notice.current.show(StringCodec.decode("ACE5ADC65E5C11F4F994D5E01040D08BC54F4E25D18E9C44"),
                        codes[18]);
                return;
            case 19:
                // Resets mode to -1 and modeSet to false, so the next time case 6 runs it offers
                // the chooser item (id 8) again.
                Prefs.mode = codes[20];
                Prefs.modeSet = codes[18]
                        != 0;
                Notice.current.show(StringCodec.decode("29001A0810F0A0D1D3F2544764D58B9F1C"),
                        codes[18]);
                break;
            // Ids outside 1 to 19 reach here and change nothing.
            default:
                break;
        }
    }
}
