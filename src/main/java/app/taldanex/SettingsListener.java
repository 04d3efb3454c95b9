/*
 * Declares callbacks that switch sound, vibration and notifications on or off, and set a
 * FlagHolder.
 */
package app.taldanex;

import taldanex.FlagHolder;

public interface SettingsListener {
    void setSoundEnabled(boolean enabled);
    void setVibrationEnabled(boolean enabled);
    void setNotificationsEnabled(boolean enabled);
    void setPrimaryListener(FlagHolder listener);
}
