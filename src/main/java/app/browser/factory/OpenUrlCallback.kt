/*
 * Reports ad status changes for one flow path as tracking events. accept returns early on null and
 * casts any other value to AdStatus. Display failure, empty cache and play each dispatch their own
 * event name together with the path's param, and every other status sends nothing.
 */
package app.browser.factory

import app.cache.probe.EventTracker
import app.home.menu.config.Callback2
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.tz.gg.appproxy.config.bean.FlowPath

class OpenUrlCallback<T>(private val path: FlowPath) : Callback2<Any?> {

    override fun accept(status: Any?) {
        // A null status returns without dispatching; a non-null value that is not an AdStatus
        // makes the cast throw a ClassCastException.
        val adStatus = status as AdStatus? ?: return

        when (adStatus) {
            AdStatus.AD_DISPLAY_FAIL -> {
                // Chained XOR decode of an obfuscated string
                val bytes = byteArrayOf()
                // Decoding walks from the highest index down so each step reads the preceding byte
                // before it changes.
                for (i in 18 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                bytes[0] = (105 xor bytes[0].toInt()).toByte()
                // The same path.param is attached to each of the three events, so they can be
                // matched to the flow that opened the dialog.
                EventTracker.dispatchEvent(
                    String(bytes, Charsets.UTF_8),
                    path.param
                )
            }

            AdStatus.AD_CACHE_NONE -> {
                // Chained XOR decode of an obfuscated string
                val bytes = byteArrayOf()
                for (i in 19 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                bytes[0] = (35 xor bytes[0].toInt()).toByte()
                EventTracker.dispatchEvent(
                    String(bytes, Charsets.UTF_8),
                    path.param
                )
            }

            AdStatus.AD_PLAY -> {
                // Chained XOR decode of an obfuscated string
                val bytes = byteArrayOf()
                for (i in 19 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                bytes[0] = (110 xor bytes[0].toInt()).toByte()
                EventTracker.dispatchEvent(
                    String(bytes, Charsets.UTF_8),
                    path.param
                )
            }

            else -> {} // No action for other statuses
        }
    }
}
