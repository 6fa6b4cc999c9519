/*
 * Logs a message through EventTracker.logMessage when an ad reaches DISPLAY or LOADED, and ignores
 * every other status. As a single stateless object, one instance is shared by every fragment
 * AdFragmentFactory creates.
 */
package app.ad.flow.ui

import app.home.menu.config.Callback2 as Callback
import app.cache.probe.EventTracker
import com.vellafen.api.biz.ad.entity.ad.AdStatus

object AdStatusLogger : Callback<AdStatus> {
    override fun accept(status: AdStatus) {
        // Each branch builds its message anew on every call rather than keeping it.
        when (status) {
            AdStatus.DISPLAY -> {
                // XOR-chained string decoding
                val bytes = byteArrayOf()
                for (i in 15 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                bytes[0] = (bytes[0].toInt() xor 75).toByte()
                EventTracker.logMessage(String(bytes, Charsets.UTF_8))
            }

            AdStatus.LOADED -> {
                // XOR-chained string decoding
                val bytes = byteArrayOf()
                for (i in 14 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                bytes[0] = (bytes[0].toInt() xor 128).toByte()
                EventTracker.logMessage(String(bytes, Charsets.UTF_8))
            }

            else -> {}
        }
    }
}
