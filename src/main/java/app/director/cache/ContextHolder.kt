/*
 * Singleton that reports an event on initialize and reads the app Context from the DI component on
 * every access rather than caching it.
 */
package app.director.cache

import android.content.Context
import app.base.di.AppComponentHolder
import app.cache.probe.EventTracker
import codec.strings.StringDecoder as ByteDecoder

object ContextHolder {
    @JvmStatic
    val instance: ContextHolder
        get() = this

    fun initialize() {
        EventTracker.track(ByteDecoder.decode(byteArrayOf(), 227))
    }

    private val context: Context
        // 获取 Context 实例
        get() = AppComponentHolder.baseAppComponent.context()
}
