/*
 * Declares the settings screens a launcher can open, and each method returns true when its launch
 * succeeded.
 */
package app.guard.core.launcher

import android.content.Context

interface SettingsLauncher {


    fun openAppSettingsByVersion(context: Context): Boolean
    fun openDefaultSettings(context: Context): Boolean
    fun openMediaStoreSettings(context: Context): Boolean
    fun openSystemSettings(context: Context): Boolean
    fun openFallbackSettings(context: Context): Boolean
    fun openSecondarySettings(context: Context): Boolean
    fun openComponentSettings(context: Context): Boolean

    /**
     * The default method builds a new SettingsChecker around this launcher on every call.
     */
    fun checker(): SettingsChecker = SettingsChecker(this)

}
