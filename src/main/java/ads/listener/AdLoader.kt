package ads.listener

import ad.loader.core.AdLoader as CoreAdLoader
import androidx.fragment.app.FragmentManager
import app.home.menu.config.Callback2
import com.vellafen.api.biz.ad.entity.ad.AdStatus

// The reward-ad request of the award dialogs: asks the program's ad loader for the named ad and hands each
// status it answers to the dialog.
class AdLoader private constructor() {

    fun loadAd(adName: String, manager: FragmentManager, callback: (AdStatus) -> Unit) {
        CoreAdLoader.instance.loadAd(adName, Callback2 { callback(it.status) })
    }

    companion object {
        @JvmField
        val INSTANCE = AdLoader()
    }
}
