package app.landing.news.ui

import app.home.menu.config.Callback2
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/** The one-key clean page's native ad rows report their status here; the page does nothing with it. */
object NativeAdCallback : Callback2<AdStatus> {
    override fun accept(t: AdStatus) {
    }
}
