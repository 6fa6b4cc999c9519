package ads.listener

import ad.loader.core.AdLoader as CoreAdLoader
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import app.home.menu.config.Callback2
import com.vellafen.api.biz.ad.entity.ad.AdStatus

// The reward-ad request and native ad of the award dialogs: asks the program's ad loader for the named ad and hands each
// status it answers to the dialog.
class AdLoader private constructor() {

    fun loadAd(adName: String, manager: FragmentManager, callback: (AdStatus) -> Unit) {
        CoreAdLoader.instance.loadAd(adName, Callback2 { callback(it.status) })
    }

    companion object {
        @JvmField
        val INSTANCE = AdLoader()

        // The price the last answered ad request was filled at (the slot's flags).
        @JvmField
        var requestCount = 0

        fun loadAd(adName: String, manager: FragmentManager, callback: (AdStatus) -> Unit) =
            INSTANCE.loadAd(adName, manager, callback)

        // The dialogs' native ad: shown in their container while the owner lives.
        fun showAd(
            adName: String,
            containerView: ViewGroup,
            owner: LifecycleOwner,
            lifecycleEventObserver: (AdStatus) -> Unit
        ) {
            CoreAdLoader.instance.loadBannerAd(adName, containerView, owner, Callback2 { lifecycleEventObserver(it.status) })
        }
    }
}
