/*
 * Wraps the work preferences in three views. Preferences answers reads and writes as RxJava
 * Singles. Entry reads one string key as a RequestParams stream with a fallback. DiskStore reads
 * and writes plain strings at once. preferences() and diskStore() build a new wrapper over
 * WorkPrefs.getPrefs() on each call, so all of them read and write one underlying store.
 */
package app.core.storage

import android.content.SharedPreferences
import app.base.data.local.prefs.work.WorkPrefs
import app.base.di.AppComponentHolder
import io.reactivex.Single
import io.reactivex.rxjava3.core.Observable
import lib.base.common.core.storage.cache.RequestParams

/** The stores the online configuration's state is kept in: read asynchronously, or plainly from disk. */
object CacheHolder {

    class Preferences internal constructor(private val prefs: SharedPreferences) {
        /**
         * Nothing is read until the Single is subscribed; a missing key yields defaultValue.
         */
        fun getLong(key: String, defaultValue: Long): Single<Long> = Single.fromCallable { prefs.getLong(key, defaultValue) }

        /**
         * commit writes synchronously, and its Boolean tells whether the write reached disk.
         */
        fun saveTime(key: String, value: Long): Single<Boolean> = Single.fromCallable { prefs.edit().putLong(key, value).commit() }

        /**
         * Same write as saveTime, but as an RxJava 3 Single instead of an RxJava 2 one.
         */
        fun putLong(key: String, value: Long): io.reactivex.rxjava3.core.Single<Boolean> =
            io.reactivex.rxjava3.core.Single.fromCallable { prefs.edit().putLong(key, value).commit() }

        /** Keeps [config] as JSON under [key]. */
        fun saveConfig(key: String, config: Any): Single<Boolean> = Single.fromCallable {
            prefs.edit().putString(key, AppComponentHolder.baseAppComponent.gson().toJson(config)).commit()
        }

        fun entry(key: String): Entry = Entry(prefs, key)
    }

    /** The value kept under [key], or [withDefault]'s where none is kept. */
    class Entry internal constructor(private val prefs: SharedPreferences, private val key: String) {
        private var default = RequestParams("")

        fun withDefault(value: RequestParams): Entry = apply { default = value }

        /**
         * The fallback is read when the stream is subscribed, so a withDefault call made before
         * subscribing still takes effect.
         */
        fun observe(): Observable<RequestParams> =
            Observable.fromCallable { prefs.getString(key, null)?.let(::RequestParams) ?: default }
    }

    class DiskStore internal constructor(private val prefs: SharedPreferences) {
        /**
         * A missing key and a stored null both come back as an empty string, never null.
         */
        fun getString(key: String): String = prefs.getString(key, "") ?: ""

        /**
         * apply writes in the background and reports no result, unlike the commit-based writes
         * above.
         */
        fun putString(key: String, value: String) = prefs.edit().putString(key, value).apply()
    }

    fun preferences(): Preferences = Preferences(WorkPrefs.getPrefs())

    fun diskStore(): DiskStore = DiskStore(WorkPrefs.getPrefs())

    /** The same store as the session's works write it. */
    object ProxyClient {
        @JvmStatic
        fun api(): Preferences = preferences()
    }
}
