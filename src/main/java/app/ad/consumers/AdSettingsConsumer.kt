/*
 * Prepares an ad slot by giving it a new NativeAdTrigger and storing config's slot parameter pair
 * as one extra key and value.
 */
package app.ad.consumers

import ad.slot.info.AdSlotInfo
import app.home.menu.config.Callback2
import app.home.widget.nativead.NativeAdTrigger

class AdSettingsConsumer<T>(val config: ApiResult) : Callback2<Any> {

    override fun accept(slotInfo: Any) {
        val adSlotInfo = slotInfo as AdSlotInfo
        adSlotInfo.trigger = NativeAdTrigger()
        adSlotInfo.putExtra(
            config.slotParams().first,
            config.slotParams().second
        )
    }
}
