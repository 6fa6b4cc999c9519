package app.console.ui

import android.widget.CompoundButton
import app.base.data.local.prefs.work.WorkPrefs
import app.config.abmatch.ConfigKeys

/** The console's switch: keeps its state under [ConfigKeys.KEY_VALUE], where the console reads it back. */
object ConsoleCheckedListener : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        WorkPrefs.putBoolean(ConfigKeys.KEY_VALUE, isChecked)
    }
}
