/*
 * Copies the current game settings into a settings form and displays it. A static block registers
 * the class and runs setup in taldanex.RecordScreen, whose codes table gives the item positions
 * that applyOptions selects in the options group. The form and its choice groups are instance
 * fields that must already be built when applyOptions runs, or the calls on them fail with a
 * NullPointerException.
 */
package b.taldanex;

import unnamed.Static;
import taldanex.GameSettings;
import main.GameMidlet;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.TextField;
import javax.microedition.rms.RecordStore;
import javax.microedition.lcdui.Form;

import javax.microedition.lcdui.Display;

public final class RecordScreen {
    private static int[] savedIds;
    private Command cancelCommand;
    private TextField firstTextField;
    private static DataInputStream dataIn;
    private TextField secondTextField;
    private TextField thirdTextField;
    private static RecordStore recordStore;
    private static DataOutputStream dataOut;
    private TextField fourthTextField;
    private Command saveCommand;
    private static ByteArrayOutputStream byteOut;
    private ChoiceGroup optionsGroup;
    private TextField fifthTextField;
    private TextField sixthTextField;
    private static ByteArrayInputStream byteIn;
    private Form settingsForm;
    private ChoiceGroup modeGroup;
    private TextField seventhTextField;

    // Registers the class and runs its static setup.
    static {
        Static.regClass(29);
        taldanex.RecordScreen.initStatics();
    }

    // Applies the stored option values to the option choice groups, then shows the options form.
    public final void applyOptions() {
        // Each codes entry is an item index in optionsGroup, so the array needs at least nine
        // entries and each value used must lie within the group's size, or setSelectedIndex throws
        // IndexOutOfBoundsException.
        final int[] codes = taldanex.RecordScreen.codes;
        this.optionsGroup.setSelectedIndex(codes[2], GameSettings.soundOn);
        this.optionsGroup.setSelectedIndex(codes[1], GameSettings.musicOn);
        this.optionsGroup.setSelectedIndex(codes[3], GameSettings.vibrateOn);
        this.optionsGroup.setSelectedIndex(codes[5], GameSettings.levelOn);
        this.optionsGroup.setSelectedIndex(codes[6], GameSettings.scoreOn);
        this.optionsGroup.setSelectedIndex(codes[7], GameSettings.countOn);
        this.optionsGroup.setSelectedIndex(codes[8], GameSettings.lowGraphicsOn);

        // The stored mode is marked only while codes[1] is nonzero; otherwise the call
        // passes false and deselects it.
        this.modeGroup.setSelectedIndex(GameSettings.mode, codes[1] != 0);
        // The form is shown only after every selection is set, so it opens already matching the
        // stored settings.
        Display.getDisplay(GameMidlet.instance).setCurrent(this.settingsForm);
    }
}
