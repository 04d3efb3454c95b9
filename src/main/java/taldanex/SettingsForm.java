package taldanex;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;
import javax.microedition.lcdui.Form;

/**
 * Settings screen whose fields start from the current Config values.
 */
public final class SettingsForm
	implements CommandListener {

	// Builds the form with its option groups, the value fields taken from Config and the two commands.
	public SettingsForm() {
		(mainForm = new Form(StringCodec.decode("3C1D07868A8B45102494D4CA40")))
			.append(StringCodec.decode("453643081D441C494558294A5819581D453B43001D411CD1D3E643091D"));
		Form form = mainForm;
		String s = StringCodec.decode("8AF5CC47645DD08BEF1B4EA4BD57590A");
		int i = constants[3];
		// Every slot of this array must be filled before the ChoiceGroup is built, because a null
		// string element throws. The image array passed below must keep the same length.
		String[] ss = new String[constants[4]];
		ss[constants[2]] = StringCodec.decode("2A00080110F0A1D1D2D81B4763F28110381D8FDC95");
		ss[constants[1]] = StringCodec.decode("2A00080110F0A1D1D2D81B47F4A4D08BEF553A868B99");
		ss[constants[3]] = StringCodec.decode("2B1D0B045B147D510F553A0F555B1164262623");
		ss[constants[5]] = StringCodec.decode("301C0047F4A4D08AC500");
		ss[constants[6]] = StringCodec.decode("2B1D0147F4A4D08AC500");
		ss[constants[7]] = StringCodec.decode("3C1D1B47F4A4D08AC500");
		ss[constants[8]] = StringCodec.decode("301AADC610F0A1D1D3E64E2F5FD58B91");
		form.append(optionsGroup = new ChoiceGroup(s,
			i, ss,
			new Image[constants[4]]));
		mainForm.append(StringCodec.decode("8AF5CC477241575648B1FE868A9944103BB3DE47605CD08BCD"));
		// Each initial value must fit the maximum size and the constraints given here, or the
		// TextField constructor throws.
		mainForm.append(firstValueField = new TextField(StringCodec.decode("20254E14F68411400094D5C20A"),
			String.valueOf(Config.firstValue),
			constants[9],
			constants[3]));
		mainForm.append(secondValueField = new TextField(StringCodec.decode("233C4E14F68411400094D5C20A"),
			String.valueOf(Config.secondValue),
			constants[9],
			constants[3]));
		mainForm.append(StringCodec.decode("8AF5CC477241575648B1FE868A994410ACE58FDCB71465D1D3D8"));
		mainForm.append(thirdValueField = new TextField(StringCodec.decode("20254EA3A1D58AB748018FDC9D0E"),
			String.valueOf(Config.thirdValue),
			constants[9],
			constants[3]));
		mainForm.append(fourthValueField = new TextField(StringCodec.decode("233C4EA3A1D58AB748018FDC9D0E"),
			String.valueOf(Config.fourthValue),
			constants[9],
			constants[3]));
		// Unlike the other numeric fields, this one takes a different maximum size.
		mainForm.append(fifthValueField = new TextField(StringCodec.decode("3C394EA3A1D58AB748018FDC9D0E"),
			String.valueOf(Config.fifthValue),
			constants[5],
			constants[3]));
		mainForm.append(sixthValueField = new TextField(StringCodec.decode("3C1D01A49140115B001C4EA3A1D58AB748B1FF868B93114389CEC7041059D08AC91B065D"),
			String.valueOf(Config.sixthValue),
			constants[9],
			constants[3]));
		mainForm.append(StringCodec.decode("8AF5CC477141455F483B06868A8345"));
		Form form1 = mainForm;
		int i1 = constants[1];
		// Both slots are filled below, and the image array must match this length.
		String[] ss1 = new String[constants[3]];
		ss1[constants[2]] = StringCodec.decode("3C94D4C2441452D1D2D6");
		ss1[constants[1]] = StringCodec.decode("2131");
		form1.append(modeGroup = new ChoiceGroup(null,
			i1, ss1,
			new Image[constants[3]]));
		// The initial text comes straight from Config.textValue and must also fit the size limit.
		mainForm.append(textValueField = new TextField(StringCodec.decode("21314E0E44515C0A"),
			Config.textValue,
			constants[10],
			constants[2]));
		mainForm.addCommand(primaryCommand = new Command(StringCodec.decode("24B3DE12"),
			constants[6],
			constants[1]));
		mainForm.addCommand(secondaryCommand = new Command(StringCodec.decode("2094D5C049"),
			constants[4],
			constants[1]));
		// Both commands report back to this object.
		mainForm.setCommandListener(this);
	}
}
