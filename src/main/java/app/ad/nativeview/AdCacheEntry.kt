package app.ad.nativeview

import ad.slot.info.AdParam
import com.vimedia.ad.common.ADParam

/** A filled ad kept for the position [param] until a request takes it. */
class AdCacheEntry(val param: AdParam, val adParam: ADParam) {

    val adId: String
        get() = param.name

    val ecpm: Int
        get() = adParam.ecpm

    // Hands the item back: the SDK treats a closed item as spent.
    fun release() {
        adParam.setStatusClosed()
    }
}
