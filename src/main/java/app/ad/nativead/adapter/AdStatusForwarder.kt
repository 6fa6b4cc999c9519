package app.ad.nativead.adapter

import app.home.menu.config.Callback2
import ad.loader.core.entity.AdResult
import ad.slot.info.AdSlotInfo
import com.vellafen.api.biz.ad.entity.ad.AdSource

class AdStatusForwarder<T> constructor(private val adapter: NativeAdAdapter) : Callback2<AdResult<String, T>> {
    override fun accept(result: AdResult<String, T>?) {
        val adSlotInfo = result!!.data as AdSlotInfo
        val source: AdSource = adSlotInfo.source
        adapter.statusListener.accept(result.status)
    }
}
