/*
 * Reads the device's country from the current configuration's locale.
 */
package app.base.core.util.tools.common

import android.content.Context
import android.os.Build

object LocaleUtils {

    /** The country of the device's current locale. */
    @JvmStatic
    fun getCountry(context: Context): String {
        val configuration = context.resources.configuration
        // API 24 brought a locale list, and its first entry is the preferred locale.
        val locale = if (Build.VERSION.SDK_INT >= 24) configuration.locales[0] else @Suppress("DEPRECATION") configuration.locale
        // Empty when no locale comes back.
        return locale?.country ?: ""
    }
}
