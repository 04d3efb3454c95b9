package taldanex;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.TextField;
import javax.microedition.rms.RecordStore;
import javax.microedition.lcdui.Form;

import unnamed.Static;

/**
 * Declared final, so no subclass can change how it responds to its commands.
 */
public final class RecordScreen
implements CommandListener {
    private Form form;
    private TextField nameField;
    private TextField scoreField;
    private TextField emailField;
    private TextField urlField;
    private TextField hostField;
    private TextField titleField;
    private TextField descriptionField;
    private ChoiceGroup optionsGroup;
    private ChoiceGroup modeGroup;
    private Command saveCommand;
    private Command exitCommand;
    /**
     * These fields are static, so every RecordScreen instance shares one record store and one set
     * of read and write streams.
     */
    private static RecordStore store;
    private static ByteArrayInputStream source;
    private static DataInputStream input;
    private static ByteArrayOutputStream buffer;
    private static DataOutputStream output;
    private static int[] codes;

    // Register the class, then run its separated static initialization.
    static {
        Static.regClass(29);
        RecordScreen.cinitclone();
    }
}
