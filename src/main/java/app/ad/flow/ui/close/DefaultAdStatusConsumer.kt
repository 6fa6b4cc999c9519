package app.ad.flow.ui.close

import app.ads.sdk.callback.Callback
import com.vellafen.api.biz.ad.entity.ad.AdStatus

object DefaultAdStatusConsumer : Callback<AdStatus> {
    override fun accept(status: AdStatus?) {
    }
}
