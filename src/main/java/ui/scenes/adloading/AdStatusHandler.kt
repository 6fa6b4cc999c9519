/*
 * Logs each ad status update with the ad id and status, then acts on the status by its enum
 * ordinal: some ordinals send a tracking event keyed on the view model's current ad, and two of
 * them report true through onResult. Because the match uses ordinal, reordering the AdStatus
 * constants changes which branch runs.
 */
package ui.scenes.adloading

import app.home.menu.config.Callback2
import app.shell.Logger
import app.cache.probe.EventTracker
import codec.strings.StringDecoder
import codec.strings.TextBuilder
import com.vellafen.api.biz.ad.entity.ad.AdStatus

class AdStatusHandler(
    private val viewModel: JunkViewModel,
    private val adId: String,
    private val onResult: Callback2<Boolean>
) : Callback2<AdStatus?> {

    override fun accept(status: AdStatus?) {
        StringDecoder.decode(byteArrayOf(), 1)
        val tag = ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 209)
        // Message prefix, decoded in place
        val prefix = byteArrayOf()
        var index = 5
        while (index >= 1) {
            prefix[index] = (prefix[index].toInt() xor prefix[index - 1].toInt()).toByte()
            index--
        }
        prefix[0] = (prefix[0].toInt() xor 86).toByte()
        Logger.logInfo(
            tag,
            StringBuilder().append(String(prefix, Charsets.UTF_8))
                .append(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 79)).append(adId)
                .append(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 153))
                .append(status).toString()
        )
        if (status != null) {
            // Null statuses and ordinals other than 3, 4, 6 and 7 end after logging, so onResult
            // is not called for them.
            when (status.ordinal) {
                3 -> {
                    // Tracking reads the ad id from the view model's helper when the status
                    // arrives, not the adId this handler was given.
                    val currentAdId = viewModel.adHelper.currentAd().adId
                    val map = TextBuilder.paramsWith(byteArrayOf(), 165, currentAdId)
                    map.put(StringDecoder.decode(byteArrayOf(), 49), currentAdId)
                    EventTracker.logEvent(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 76), map)
                    // Only this branch empties the map after sending it.
                    map.clear()
                }

                // Ordinal 4 sends through TextBuilder.track rather than calling EventTracker
                // directly.
                4 -> {
                    val currentAdId = viewModel.adHelper.currentAd().adId
                    val map = TextBuilder.paramsWith(byteArrayOf(), 104, currentAdId)
                    map.put(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 219), currentAdId)
                    TextBuilder.track(
                        byteArrayOf(),
                        244,
                        EventTracker,
                        map
                    )
                }

                6 -> {
                    val currentAdId = viewModel.adHelper.currentAd().adId
                    val map = TextBuilder.paramsOf(byteArrayOf(), 186, currentAdId)
                    map.put(StringDecoder.decode(byteArrayOf(), 239), currentAdId)
                    TextBuilder.track(
                        byteArrayOf(),
                        87,
                        EventTracker,
                        map
                    )
                    // Ordinal 6 reports true after its tracking call; ordinal 7 reports true with
                    // no event sent.
                    onResult.accept(true)
                }

                7 -> {
                    onResult.accept(true)
                }
            }
        }
    }
}
