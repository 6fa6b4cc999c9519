package app.scenes.landing.header

import app.home.menu.config.Callback2
import com.vellafen.api.biz.ad.entity.ad.AdStatus

object AdStatusConsumer : Callback2<AdStatus?> {

    // The received status is not used.
    override fun accept(value: AdStatus?) {
    }
}
