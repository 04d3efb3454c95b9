package taldanex;
import javax.microedition.lcdui.CommandListener;

import javax.microedition.lcdui.Display;

import main.GameMidlet;

public final class SettingsListener implements CommandListener
{
	public final void applySettings()
	{
		// set values of all groups based on saved values
		optionGroup.setSelectedIndex(selections[2], Options.option2);
		optionGroup.setSelectedIndex(selections[1], Options.option3);
		optionGroup.setSelectedIndex(selections[3], OtherOptions.option2);
		optionGroup.setSelectedIndex(selections[5], Labels.label3);
		optionGroup.setSelectedIndex(selections[6], Labels.label6);
		optionGroup.setSelectedIndex(selections[7], Labels.label7);
		optionGroup.setSelectedIndex(selections[8], OtherLabels.label8);
		// Reuses selections[1] from above; any nonzero value turns the toggle on, zero turns it
		// off.
		otherGroup.setSelectedIndex(Options.toggleIndex, selections[1] != 0);
		
		// Comes after every group is set, so the screen is made current with saved values already
		// applied.
		Display.getDisplay(GameMidlet.midlet).setCurrent(screen);
	}
}
