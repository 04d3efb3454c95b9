package app.taldanex;

import taldanex.StringCodec;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;
import javax.microedition.lcdui.Form;

/**
 * Reads its initial values from Config and registers itself as the listener for the form's
 * commands.
 */
public final class MainForm implements CommandListener {

	// Builds the form with its choice groups and text fields filled from Config,
	// adds the two commands and listens for them.
	public MainForm() {
		(settingsForm = new Form(StringCodec.decode("3C1D07868A8B45102494D4CA40")))
				.append(StringCodec.decode("453643081D441C494558294A5819581D453B43001D411CD1D3E643091D"));
		Form choiceForm = settingsForm;
		String choiceLabel = StringCodec.decode("8AF5CC47645DD08BEF1B4EA4BD57590A");
		int choiceType = constants[3];
		// Every slot must be filled by the indices below: ChoiceGroup throws NullPointerException
		// for a null string element, so two equal indices would leave a slot empty.
		String[] choiceOptions = new String[constants[4]];
		choiceOptions[constants[2]] = StringCodec.decode("2A00080110F0A1D1D2D81B4763F28110381D8FDC95");
		choiceOptions[constants[1]] = StringCodec.decode("2A00080110F0A1D1D2D81B47F4A4D08BEF553A868B99");
		choiceOptions[constants[3]] = StringCodec.decode("2B1D0B045B147D510F553A0F555B1164262623");
		choiceOptions[constants[5]] = StringCodec.decode("301C0047F4A4D08AC500");
		choiceOptions[constants[6]] = StringCodec.decode("2B1D0147F4A4D08AC500");
		choiceOptions[constants[7]] = StringCodec.decode("3C1D1B47F4A4D08AC500");
		choiceOptions[constants[8]] = StringCodec.decode("301AADC610F0A1D1D3E64E2F5FD58B91");
		// The image array has the same length as the options and holds only nulls, which
		// ChoiceGroup requires to avoid IllegalArgumentException.
		choiceForm.append(optionChoice = new ChoiceGroup(choiceLabel,
				choiceType, choiceOptions,
				new Image[constants[4]]));
		settingsForm.append(StringCodec.decode("8AF5CC477241575648B1FE868A9944103BB3DE47605CD08BCD"));
		// TextField throws IllegalArgumentException if the Config value is longer than the maximum
		// size or breaks the constraints.
		settingsForm.append(firstValueField = new TextField(StringCodec.decode("20254E14F68411400094D5C20A"),
				String.valueOf(Config.firstValue),
				constants[9],
				constants[3]));
		settingsForm.append(secondValueField = new TextField(StringCodec.decode("233C4E14F68411400094D5C20A"),
				String.valueOf(Config.secondValue),
				constants[9],
				constants[3]));
		settingsForm.append(StringCodec.decode("8AF5CC477241575648B1FE868A994410ACE58FDCB71465D1D3D8"));
		settingsForm.append(thirdValueField = new TextField(StringCodec.decode("20254EA3A1D58AB748018FDC9D0E"),
				String.valueOf(Config.thirdValue),
				constants[9],
				constants[3]));
		settingsForm.append(fourthValueField = new TextField(StringCodec.decode("233C4EA3A1D58AB748018FDC9D0E"),
				String.valueOf(Config.fourthValue),
				constants[9],
				constants[3]));
		// This field's maximum size is constants[5], not the constants[9] used by the other
		// numeric fields.
		settingsForm.append(fifthValueField = new TextField(StringCodec.decode("3C394EA3A1D58AB748018FDC9D0E"),
				String.valueOf(Config.fifthValue),
				constants[5],
				constants[3]));
		settingsForm.append(sixthValueField = new TextField(StringCodec.decode("3C1D01A49140115B001C4EA3A1D58AB748B1FF868B93114389CEC7041059D08AC91B065D"),
				String.valueOf(Config.sixthValue),
				constants[9],
				constants[3]));
		settingsForm.append(StringCodec.decode("8AF5CC477141455F483B06868A8345"));
		Form toggleForm = settingsForm;
		int toggleType = constants[1];
		String[] toggleOptions = new String[constants[3]];
		toggleOptions[constants[2]] = StringCodec.decode("3C94D4C2441452D1D2D6");
		toggleOptions[constants[1]] = StringCodec.decode("2131");
		toggleForm.append(toggleChoice = new ChoiceGroup(null,
				toggleType, toggleOptions,
				new Image[constants[3]]));
		settingsForm.append(textValueField = new TextField(StringCodec.decode("21314E0E44515C0A"),
				Config.textValue,
				constants[10],
				constants[2]));
		settingsForm.addCommand(primaryCommand = new Command(StringCodec.decode("24B3DE12"),
				constants[6],
				constants[1]));
		settingsForm.addCommand(secondaryCommand = new Command(StringCodec.decode("2094D5C049"),
				constants[4],
				constants[1]));
		// Commands are added first, so the listener is attached once both exist.
		settingsForm.setCommandListener(this);
	}
}
