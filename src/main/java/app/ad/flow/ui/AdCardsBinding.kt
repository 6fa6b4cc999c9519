package app.ad.flow.ui

import androidx.fragment.app.Fragment
import app.home.menu.config.Callback2
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/** The full-screen ad page of an ad flow: its two ad names and the status callbacks its ad reports to. */
class AdCardsBinding : Fragment() {

    var firstName: String = ""
    var secondName: String = ""
    var statusCallbacks: List<Callback2<AdStatus>> = emptyList()

    companion object {
        @JvmStatic
        fun newInstance(
            firstName: String,
            secondName: String,
            vararg callbacks: Callback2<AdStatus>
        ): AdCardsBinding = AdCardsBinding().also {
            it.firstName = firstName
            it.secondName = secondName
            it.statusCallbacks = callbacks.toList()
        }
    }
}
