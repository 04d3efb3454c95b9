package b.taldanex;

import unnamed.Static;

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

public final class RecordScreen implements CommandListener {
    /**
     * Also static, so the id array outlives any single screen instance.
     */
    private static int[] savedIds;
    private Command cancelCommand;
    private TextField firstTextField;
    private static DataInputStream dataIn;
    private TextField secondTextField;
    private TextField thirdTextField;
    /**
     * The record store and the stream fields are static, so all RecordScreen instances share one
     * store handle and one set of read and write buffers.
     */
    private static RecordStore recordStore;
    private static DataOutputStream dataOut;
    private TextField fourthTextField;
    private Command confirmCommand;
    private static ByteArrayOutputStream byteOut;
    private ChoiceGroup choiceGroup;
    private TextField fifthTextField;
    private TextField sixthTextField;
    private static ByteArrayInputStream byteIn;
    private Form form;
    private ChoiceGroup secondChoiceGroup;
    private TextField seventhTextField;

    // Registers the class and runs its static setup.
    static {
        Static.regClass(29);
        cinitclone();
    }
}
