package ui.scenes.adloading

import ad.loader.core.AdLoader
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.home.menu.config.Callback2
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/**
 * Shows a page's ad for [adId] in the page's ad box through the ad loader and answers once: true when the ad
 * was shown, false when none came.
 */
class AdPresenter(private val adId: String) {

    fun show(activity: FragmentActivity, container: ViewGroup, callback: Callback2<Any?>) {
        var answered = false
        AdLoader.instance().loadBannerAd(adId, container, activity, Callback2 { result ->
            val shown = result.status == AdStatus.DISPLAY
            if (!answered && (shown || result.status == AdStatus.ERROR || result.status == AdStatus.AD_CACHE_NONE)) {
                answered = true
                callback.accept(shown)
            }
        })
    }
}
