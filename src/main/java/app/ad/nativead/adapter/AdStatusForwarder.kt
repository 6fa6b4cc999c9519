/*
 * Bridges ad load callbacks to a NativeAdAdapter: each AdResult it receives is reduced to its
 * status, which goes to the adapter's statusListener.
 */
package app.ad.nativead.adapter

import app.home.menu.config.Callback2
import ad.loader.core.entity.AdResult
import ad.slot.info.AdSlotInfo
import com.vellafen.api.biz.ad.entity.ad.AdSource

class AdStatusForwarder constructor(private val adapter: NativeAdAdapter) : Callback2<AdResult<AdSlotInfo>> {
    override fun accept(result: AdResult<AdSlotInfo>) {
        val adSlotInfo = result.data
        val source: AdSource = adSlotInfo.source
        adapter.statusListener.accept(result.status)
    }
}
