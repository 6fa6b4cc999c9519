/*
 * Reacts to the result of an embedded ad load by its status: some statuses report a tracking event
 * and one also logs a warning, while two statuses close the closeable given at construction.
 * EmbedAdDisplayer creates one instance per load, and that closeable is its only state.
 */
package app.web.embed

import app.home.menu.config.Callback2
import ad.loader.core.entity.AdResult
import app.ad.storage.AdPrefs
import app.cache.probe.EventTracker
import java.io.Closeable

/**
 * The closeable may be null, in which case statuses 6 and 7 do nothing.
 */
class CloseableCallback<T>(private val closeable: Closeable?) : Callback2<T> {
    /**
     * The result is cast to AdResult, so a result of any other type throws a ClassCastException
     * here.
     */
    override fun accept(result: T) {
        // branches on the ordinal of the load status
        when ((result as AdResult<*>).status.ordinal) {
            3 -> {
                AdPrefs.store.warn(o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 194))
                val bs = byteArrayOf()
                var i = 16
                // The loop walks downward, so each byte is xored with its predecessor before that
                // predecessor changes; byte 0 is then xored with a fixed constant.
                while (i >= 1) {
                    bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                    i--
                }
                bs[0] = (bs[0].toInt() xor 253).toByte()
                EventTracker.instance.track(String(bs, Charsets.UTF_8))
            }

            // Only these two statuses close the closeable.
            6, 7 -> closeable?.close()
            // Status 4 tracks an event but, unlike status 3, logs no warning.
            4 -> {
                val bs = byteArrayOf()
                var i = 17
                while (i >= 1) {
                    bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                    i--
                }
                bs[0] = (bs[0].toInt() xor 125).toByte()
                EventTracker.instance.track(String(bs, Charsets.UTF_8))
            }
            else -> {}
        }
    }
}
