/*
 * Wraps one private preferences file behind static getters and setters that both Kotlin and Java
 * can call.
 */
package app.base.data.local.prefs.work

import android.content.Context
import android.content.SharedPreferences
import app.base.di.AppComponentHolder

/** The app's own key-value store (start times, step counters, switches), one preferences file. */
object WorkPrefs {

    @JvmStatic
    val shared: SharedPreferences by lazy {
        AppComponentHolder.baseAppComponent.context().getSharedPreferences("work_prefs", Context.MODE_PRIVATE)
    }

    /**
     * This, getPrefs and shared all give the same instance.
     */
    @JvmStatic
    fun preferences(): SharedPreferences = shared

    @JvmStatic
    fun getPrefs(): SharedPreferences = shared

    @JvmStatic
    fun getLong(key: String, defaultValue: Long): Long = shared.getLong(key, defaultValue)

    /**
     * apply updates memory at once and writes to disk later.
     */
    @JvmStatic
    fun putLong(key: String, value: Long) = shared.edit().putLong(key, value).apply()

    /**
     * Same as putLong, under another name.
     */
    @JvmStatic
    fun saveLong(key: String, value: Long) = putLong(key, value)

    @JvmStatic
    fun putInt(key: String, value: Int) = shared.edit().putInt(key, value).apply()

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) = shared.edit().putBoolean(key, value).apply()

    @JvmStatic
    fun getFlag(key: String, defaultValue: Boolean): Boolean = shared.getBoolean(key, defaultValue)

    /**
     * Same as getFlag, under another name.
     */
    @JvmStatic
    fun isEnabled(key: String, defaultValue: Boolean): Boolean = getFlag(key, defaultValue)
}
