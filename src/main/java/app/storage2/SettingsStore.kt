/*
 * Each write method builds an argument map with TextBuilder, fills decoded keys with the caller's
 * key and value, then dispatches that map to the shared EventTracker; clearAll instead sends one
 * decoded message.
 */
package app.storage2

import android.content.Context
import app.base.di.AppComponentHolder
import app.cache.probe.EventTracker
import codec.strings.TextBuilder
import codec.strings.StringDecoder
import codec.strings.StringDecoder as KeyDecoder

/**
 * 组装键值参数并交给 EventTracker 分发。
 */
object SettingsStore {
    private val context: Context
        get() = AppComponentHolder.baseAppComponent.context

    fun storeValue(key: String, value: String) {
        // apply fills the map first, then also passes that same filled map to dispatch, so the
        // puts always come before dispatch.
        TextBuilder.argsWith(byteArrayOf(), 8, value).apply {
            // KeyDecoder is StringDecoder under an import alias, so both calls reach the same
            // decoder.
            put(KeyDecoder.decode(byteArrayOf(), 165), key)
            put(StringDecoder.decode(byteArrayOf(), 168), value)
        }.also { TextBuilder.dispatch(byteArrayOf(), 204, EventTracker.instance, it) }
    }

    fun clearAll() {
        EventTracker.instance.trackMessage(StringDecoder.decode(byteArrayOf(), 34))
    }

    fun saveEntry(key: String, value: String) {
        TextBuilder.argsWith(byteArrayOf(), 188, value).apply {
            put(StringDecoder.decode(byteArrayOf(), 218), key)
            put(KeyDecoder.decode(byteArrayOf(), 91), value)
        }.also { TextBuilder.dispatch(byteArrayOf(), 108, EventTracker.instance, it) }
    }

    fun removeKey(key: String) {
        TextBuilder.argsOf(byteArrayOf(), 24, key).apply {
            put(StringDecoder.decode(byteArrayOf(), 63), key)
        }.also { TextBuilder.dispatch(byteArrayOf(), 10, EventTracker.instance, it) }
    }
}
