package app.core.storage

import android.content.SharedPreferences
import app.base.data.local.prefs.work.WorkPrefs
import io.reactivex.Single

/** The stores the online configuration's state is kept in: read asynchronously, or plainly from disk. */
object CacheHolder {

    class Preferences internal constructor(private val prefs: SharedPreferences) {
        fun getLong(key: String, defaultValue: Long): Single<Long> = Single.fromCallable { prefs.getLong(key, defaultValue) }
    }

    class DiskStore internal constructor(private val prefs: SharedPreferences) {
        fun getString(key: String): String = prefs.getString(key, "") ?: ""

        fun putString(key: String, value: String) = prefs.edit().putString(key, value).apply()
    }

    fun preferences(): Preferences = Preferences(WorkPrefs.getPrefs())

    fun diskStore(): DiskStore = DiskStore(WorkPrefs.getPrefs())
}
