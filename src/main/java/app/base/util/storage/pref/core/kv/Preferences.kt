/*
 * Exposes MMKV's default store as Rx Single results, so nothing runs until a subscription.
 */
package app.base.util.storage.pref.core.kv

import com.tencent.mmkv.MMKV
import io.reactivex.rxjava3.core.Single

/** The app's key-value store, read and written as single results. */
object Preferences {

    private val store = Store()

    @JvmStatic
    fun getStore(): Store = store

    class Store {
        /**
         * Gives the default back when the key is missing.
         */
        fun getInt(key: String, defaultValue: Int): Single<Int> =
            Single.fromCallable { MMKV.defaultMMKV().decodeInt(key, defaultValue) }

        /**
         * Emits the success flag that encode returns.
         */
        fun putInt(key: String, value: Int): Single<Boolean> = Single.fromCallable { MMKV.defaultMMKV().encode(key, value) }
    }
}
