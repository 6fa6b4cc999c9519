/*
 * Turns ad status callbacks into tracking events for one flow path, and each event carries the
 * path's param. accept returns early on null, casts any other value to AdStatus and picks the
 * event by the status's ordinal. Only three ordinals emit an event; every other status falls
 * through with no effect.
 */
package app.ad.flow.ui.close

import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.tz.gg.appproxy.config.bean.FlowPath
import app.home.menu.config.Callback2
import app.cache.probe.EventTracker

class FlowStatusConsumer<T>(private val path: FlowPath) : Callback2<Any?> {

    override fun accept(value: Any?) {
        // A null value returns here, but a non-null value of another type fails the cast instead
        // of being skipped.
        val status = value as AdStatus? ?: return
        // Each event name is XOR-chained byte by byte; the first byte uses a fixed key.
        when (status.ordinal) {
            3 -> {
                val bytes = byteArrayOf()
                for (i in 17 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                bytes[0] = (bytes[0].toInt() xor 91).toByte()
                EventTracker.dispatchEvent(String(bytes, Charsets.UTF_8), path.param)
            }
            4 -> {
                val bytes = byteArrayOf()
                for (i in 18 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                bytes[0] = (bytes[0].toInt() xor 220).toByte()
                EventTracker.dispatchEvent(String(bytes, Charsets.UTF_8), path.param)
            }
            6 -> {
                val bytes = byteArrayOf()
                for (i in 24 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                bytes[0] = (bytes[0].toInt() xor 26).toByte()
                EventTracker.dispatchEvent(String(bytes, Charsets.UTF_8), path.param)
            }
            else -> {}
        }
    }
}
