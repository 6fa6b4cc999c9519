package app.guard.core.launcher

import android.content.Context

/**
 * The toolbox page's tool actions through a [SettingsLauncher]: each opens its tool's page and tells whether it
 * opened. Which page serves which tool is read from the pages the launcher opens: the album is the MediaStore
 * images page, the calendar a named component, data traffic the page that moved with Android 10, the weather has
 * none (the failure dialog).
 */
class SettingsChecker(private val launcher: SettingsLauncher) {

    /** The weather tool when no weather page is routed. */
    fun checkStorage(context: Context): Boolean = launcher.openFallbackSettings(context)

    /** The calendar tool when no calendar page is routed. */
    fun checkNetwork(context: Context): Boolean = launcher.openComponentSettings(context)

    /** Data traffic. */
    fun isSupported(context: Context): Boolean = launcher.openAppSettingsByVersion(context)

    /** Phone parameters. */
    fun isReady(context: Context): Boolean = launcher.openDefaultSettings(context)

    /** Font size. */
    fun hasAccess(context: Context): Boolean = launcher.openSystemSettings(context)

    /** Alarm clock. */
    fun isAvailable(context: Context): Boolean = launcher.openSecondarySettings(context)

    /** Album. */
    fun isActive(context: Context): Boolean = launcher.openMediaStoreSettings(context)

    /**
     * Scene 29's start (NetworkCheckScene) and scene 28's when no page of its module is routed (FragmentCard, the
     * weather tool's shape): no first-commit line names a page for either, so both answer as that tool does.
     */
    fun check(context: Context): Boolean = launcher.openFallbackSettings(context)

    fun isEnabled(context: Context): Boolean = launcher.openFallbackSettings(context)
}
