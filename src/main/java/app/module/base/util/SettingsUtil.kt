package app.module.base.util

import android.content.Intent
import android.provider.Settings
import app.ui.base.util.getAppContext

/** Opens the system settings page where location can be turned on. */
object SettingsUtil {
    fun openSettings() {
        getAppContext().startActivity(
            Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
