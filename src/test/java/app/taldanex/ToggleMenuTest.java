/*
 * Exercises the game menu two ways: by pressing '*', DOWN and FIRE on the FrameProcessor canvas
 * through the emulator display, and by calling TaldaNexHandler.onEvent directly with a menu id.
 * Assertions read the static flags each id flips, the latest Notice text, stored record bytes and
 * thread or service flags. openTopMenu starts the emulator. The tests share static state, so they
 * work from a flag's current value or flip it back.
 */
package app.taldanex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;

import org.junit.Test;

import b.taldanex.Backlight;
import main.Emulator;
import main.FrameProcessor;
import main.GameMidlet;
import taldanex.GameState;
import taldanex.Hero;
import taldanex.HeroRunner;
import taldanex.HeroService;
import taldanex.RecordStoreHelper;
import taldanex.Throttle;
import taldanex.TimedGate;

public class ToggleMenuTest {
    /**
     * Every toggle's label and notice end with one of these state texts.
     */
    private static final String ON = "2A94D4CA44", OFF = "3C94D4C844";
    private static final TaldaNexHandler MENU = TaldaNexHandler.getInstance();

    private static Display display() {
        return Display.getDisplay(GameMidlet.instance);
    }

    /** Presses '*' on the main canvas and waits for the top menu. */
    private static List openTopMenu() throws InterruptedException {
        Emulator.start();
        display().setCurrent(FrameProcessor.instance);
        Emulator.waitFor(() -> FrameProcessor.instance.isShown());
        // Clearing menu first makes shownMenu(null) wait for a freshly built menu, not one left
        // from an earlier test.
        FrameProcessor.menu = null;
        Emulator.display().keyPressed(Canvas.KEY_STAR);
        return shownMenu(null);
    }

    private static List shownMenu(final List old) throws InterruptedException {
        // Waits for a menu that differs from old, is not null and is the current screen.
        Emulator.waitFor(() -> FrameProcessor.menu != old && FrameProcessor.menu != null
                && display().getCurrent() == FrameProcessor.menu);
        return FrameProcessor.menu;
    }

    /** Moves down to the entry and selects it with the fire key, as a user does. */
    private static void choose(final List menu, int index) throws InterruptedException {
        for (int i = 0; i < index; i++) {
            Emulator.display().keyPressed(FrameProcessor.instance.getKeyCode(Canvas.DOWN));
        }
        Emulator.display().keyPressed(FrameProcessor.instance.getKeyCode(Canvas.FIRE));
        // Waiting for the screen to change ensures the selection was handled before the caller
        // reads state.
        Emulator.waitFor(() -> display().getCurrent() != menu);
    }

    private static String notice() {
        return Notice.current.text;
    }

    @Test
    public void starOnTheCanvasOpensTheTopMenuWithStates() throws Exception {
        List top = openTopMenu();
        // Seven entries; the labels at indices 2 and 4 end with a state, and choosing entry 2
        // turns Autosave on.
        assertEquals(7, top.size());
        assertEquals("29001A08107A59D1D2C21A6D" + OFF, top.getString(2));
        assertEquals("2F1A0C06535F3B" + OFF, top.getString(4));
        choose(top, 2);
        assertTrue(Autosave.enabled);
        assertTrue(notice().endsWith(ON));
        // The top menu is rebuilt on each open, so entry 2's label now ends with the new state.
        assertEquals("29001A08107A59D1D2C21A6D" + ON, openTopMenu().getString(2));
    }

    @Test
    public void companionMenuShowsTargetOrItsOffEntryAndTargetsSetTheMode() throws Exception {
        List top = openTopMenu();
        // Entry 1 opens a two-entry submenu whose first label follows TimedGate.enabled.
        choose(top, 1);
        List login = shownMenu(top);
        assertEquals(2, login.size());
        assertTrue(login.getString(0).endsWith(TimedGate.enabled ? ON : OFF));
        List companion = openTopMenu();
        // Entry 5 opens the eight-entry companion menu; its entry 1 leads to a three-entry target
        // list, and picking index 2 sets Prefs.mode to 2.
        choose(companion, 5);
        companion = shownMenu(companion);
        assertEquals(8, companion.size());
        assertEquals("29001A0810F0A1D1D3F2", companion.getString(1));
        choose(companion, 1);
        List targets = shownMenu(companion);
        assertEquals(3, targets.size());
        choose(targets, 2);
        assertEquals(2, Prefs.mode);
        assertTrue(Prefs.modeSet);
        top = openTopMenu();
        choose(top, 5);
        companion = shownMenu(top);
        // With a mode set, entry 1's label is longer, and choosing it clears the mode to -1
        // instead of opening the targets.
        assertEquals("29001A0810F0A1D1D3F2544764D58B9F1C", companion.getString(1));
        choose(companion, 1);
        assertEquals(-1, Prefs.mode);
        assertFalse(Prefs.modeSet);
    }

    /** Each plain toggle flips its flag and its notice ends with the new state. */
    @Test
    public void togglesFlipTheirFlagAndShowTheNewState() throws Exception {
        // Ids of the plain toggles; two rounds bring each flag back to its start, so other tests
        // see it unchanged.
        int[] ids = {3, 9, 10, 11, 12, 14, 16, 17};
        for (int round = 0; round < 2; round++) {
            for (int i = 0; i < ids.length; i++) {
                boolean before = flag(ids[i]);
                MENU.onEvent(ids[i], null);
                assertEquals("id " + ids[i], !before, flag(ids[i]));
                assertTrue("id " + ids[i], notice().endsWith(before ? OFF : ON));
            }
        }
        // One more id 10 call gives a notice containing this text; the second call restores the
        // flag.
        MENU.onEvent(10, null);
        assertTrue(notice().contains("1490000005255"));
        MENU.onEvent(10, null);
    }

    private static boolean flag(int id) {
        switch (id) {
            case 3: return TimedGate.enabled;
            case 9: return Vibration.enabled;
            case 10: return Throttle.enabled;
            case 11: return Prefs.tips;
            case 12: return Hints.enabled;
            case 14: return Autosave.enabled;
            case 16: return PlayerSettings.active;
            default: return Prefs.guard;
        }
    }

    @Test
    public void returnToZoneRecordsMapAndZoneAndStartsTheZoneThread() throws Exception {
        // Id 4 records stage 3 and hero 5 when it starts the runner; changing currentHeroId
        // afterwards checks that the request still uses the recorded 5.
        GameState.currentStage = 3;
        GameState.currentHeroId = 5;
        MENU.onEvent(4, null);
        assertTrue(HeroRunner.running);
        assertTrue(notice().endsWith(ON));
        GameState.currentHeroId = 6;
        Emulator.waitFor(() -> HeroService.requests.contains("refreshHero 5"));
        // A second id 4 stops the runner.
        MENU.onEvent(4, null);
        assertFalse(HeroRunner.running);
    }

    @Test
    public void infoPanelToggleStoresItsByteAndARestartReadsItBack() throws Exception {
        String key = "211B0808605145";
        // Id 7 stores its state under this key as one byte, 1 on and 0 off, and
        // Backlight.initStatics reads it back as a restart would.
        assertFalse(Backlight.detailsEnabled);
        MENU.onEvent(7, null);
        assertTrue(Backlight.detailsEnabled);
        assertTrue(notice().endsWith(ON));
        assertEquals(1, RecordStoreHelper.readByte(key));
        Backlight.detailsEnabled = false;
        Backlight.initStatics();
        assertTrue(Backlight.detailsEnabled);
        MENU.onEvent(7, null);
        assertEquals(0, RecordStoreHelper.readByte(key));
        Backlight.initStatics();
        assertFalse(Backlight.detailsEnabled);
    }

    @Test
    public void lockPositionAndDodgeRefuseEachOther() throws Exception {
        // With guard (id 17) on, id 13 refuses to lock, and its notice starts with this text.
        MENU.onEvent(17, null);
        assertTrue(Prefs.guard);
        MENU.onEvent(13, null);
        assertFalse(Prefs.locked);
        assertTrue(notice().startsWith("231D01A4911447D1D3FE4E1342F79C10"));
        MENU.onEvent(17, null);
        GameState.currentStage = 4;
        Hero.getMain().x = 7;
        Hero.getMain().y = 9;
        // With guard off, the lock holds, and the notice ends with stage 4 and the hero's position
        // 7, 9.
        MENU.onEvent(13, null);
        assertTrue(Prefs.locked);
        assertEquals("231D01A4911447D1D3FE4E1342F79C0A62380F170A14" + 4 + "622101868A9511F4F994D5FE0A14" + 7
                + "48584E" + 9, notice());
        MENU.onEvent(17, null);
        // Turning guard on while locked is refused, so guard stays off with its own notice; id 13
        // then unlocks.
        assertFalse(Prefs.guard);
        assertTrue(notice().startsWith("26B6C747435DF29A1D551F12F3955810"));
        MENU.onEvent(13, null);
        assertFalse(Prefs.locked);
    }

    @Test
    public void firstAndFourthEntriesCallTheRendererAndTheGame() throws Exception {
        List top = openTopMenu();
        // The renderer is captured before choosing, so its counts are read on that instance.
        final taldanex.Renderer renderer = FrameProcessor.renderer;
        choose(top, 0);
        // Entry 0 resets and resumes the renderer once; entry 3 starts the game once.
        Emulator.waitFor(() -> renderer.resets == 1 && renderer.resumes == 1);
        choose(openTopMenu(), 3);
        Emulator.waitFor(() -> Game.getInstance().starts == 1);
    }

    @Test
    public void settingsEntryOpensTheSettingsForm() throws Exception {
        // Entry 6 shows a Form with this title.
        choose(openTopMenu(), 6);
        Emulator.waitFor(() -> display().getCurrent() instanceof Form);
        Displayable shown = display().getCurrent();
        assertEquals("3C1D07868A8B45102494D4CA40", shown.getTitle());
    }
}
