package b.taldanex;

import app.main.GameMidlet;
import javax.microedition.lcdui.CommandListener;

import javax.microedition.lcdui.Display;

public final class OptionsMenuListener implements CommandListener {

    // Applies the stored option values to the option choice groups, then shows the options form.
    public final void applyOptions() {
        this.optionGroup.setSelectedIndex(this.selections[2], Settings.primaryEnabled);
        this.optionGroup.setSelectedIndex(this.selections[1], Settings.secondaryEnabled);
        this.optionGroup.setSelectedIndex(this.selections[3], Preferences.enabled);
        this.optionGroup.setSelectedIndex(this.selections[5], GameConfig.enabled);
        this.optionGroup.setSelectedIndex(this.selections[6], GameConfig.visible);
        this.optionGroup.setSelectedIndex(this.selections[7], GameConfig.active);
        this.optionGroup.setSelectedIndex(this.selections[8], Options.enabled);

        // The stored level is marked only while selections[1] is nonzero; otherwise the call
        // passes false and deselects it.
        this.volumeGroup.setSelectedIndex(Settings.selectedLevel, this.selections[1] != 0);
        // Shown last, so the form first appears with every group already matching the stored
        // values.
        Display.getDisplay(GameMidlet.midlet).setCurrent(this.form);
    }

}
