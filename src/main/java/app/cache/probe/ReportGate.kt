package app.cache.probe

import android.content.Context
import android.provider.Settings
import sdk.logging.ErrorLogger
import java.util.Locale

/**
 * The environment gates in front of the content-SDK tabs: while one is closed the tab's page is not loaded, and
 * the closing is reported with the number of the place that asked. What each gate looks at is read from its
 * callers only: [isEnabled] USB debugging switched on, [isActive] a network proxy set, [isLocaleAllowed] a
 * device region other than the one the content is served in.
 */
object ReportGate {

    private val logger = ErrorLogger.create("ReportGate")

    @JvmStatic
    fun isEnabled(context: Context): Boolean =
        Settings.Global.getInt(context.contentResolver, Settings.Global.ADB_ENABLED, 0) == 1

    @JvmStatic
    fun isActive(): Boolean = !System.getProperty("http.proxyHost").isNullOrEmpty()

    @JvmStatic
    fun isLocaleAllowed(): Boolean = Locale.getDefault().country != Locale.CHINA.country

    @JvmStatic
    fun reportPrimaryEvent(place: Int) = report("debugging", place)

    @JvmStatic
    fun reportSecondaryEvent(place: Int) = report("proxy", place)

    @JvmStatic
    fun reportTertiaryEvent(place: Int) = report("region", place)

    private fun report(gate: String, place: Int) {
        logger.log("$gate gate closed at $place")
    }
}
