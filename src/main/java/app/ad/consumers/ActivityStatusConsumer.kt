/*
 * Logs each ad result with the shared award amount and, for two status positions, sends a tracking
 * event built from config's event parameters. The later of those positions also tells a hosting
 * activity that its ad is no longer showing.
 */
package app.ad.consumers

import androidx.fragment.app.FragmentActivity
import app.cache.probe.EventTracker
import app.ad.storage.AdPrefs
import app.ad.AdActivityHost as AdHost
import codec.strings.StringDecoder as ByteCipher
import ad.loader.core.entity.AdResult
import app.home.menu.config.Callback2
import codec.strings.TextBuilder

class ActivityStatusConsumer<T>(
    val config: ApiResult,
    val activity: FragmentActivity
) : Callback2<Any> {

    override fun accept(response: Any) {
        val adResult = response as AdResult<*>
        val logger = AdPrefs.logger()
        val awardAmount = ApiResult.awardAmount
        val bytes = byteArrayOf()
        ByteCipher.decode(bytes, 32)
        val charset = Charsets.UTF_8
        logger.log(awardAmount + " " + String(bytes, charset) + adResult)

        // Cases match the enum position, not the constant, so reordering the status enum changes
        // which case runs; every other position is only logged.
        when (adResult.status.ordinal) {
            3 -> {
                val eventBytes = byteArrayOf()
                EventTracker.dispatchEvent(
                    TextBuilder.build(eventBytes, 128, eventBytes, charset),
                    config.eventParams()
                )
            }
            4 -> {
                val eventBytes = byteArrayOf()
                EventTracker.dispatchEvent(
                    TextBuilder.build(eventBytes, 75, eventBytes, charset),
                    config.eventParams()
                )
                // The type check skips activities that do not implement the host interface, so any
                // FragmentActivity can be passed in without a cast failure.
                if (activity is AdHost)
                    (activity as AdHost).setAdShowing(false)
            }
            else -> {
            }
        }
    }
}
