/*
 * Checks whether the ad named for slots 1–4 of an assigned FlowStep is ready, and sends page
 * events with parameters built once from it.
 */
package ads.flow.action

import ad.loader.core.AdLoader
import androidx.lifecycle.ViewModel
import app.cache.probe.EventTracker
import app.flow.handler.FlowStep

class PageStore : ViewModel() {
    /**
     * Built on first use, so state must already be set, and later changes to state are not
     * reflected.
     */
    val pageMap by lazy {
        state.buildParams()
    }

    lateinit var state: FlowStep

    fun openPage(position: Int) {
        val adName: String? = when (position) {
            1 -> state.adName1
            2 -> state.adName2
            3 -> state.adName3
            4 -> state.adName4
            else -> ""
        }
        // Positions outside 1–4 give an empty name and skip the check.
        if (adName.isNullOrEmpty()) return
        AdLoader.get().checkReady(adName)
    }

    fun putPage(pageName: String) {
        EventTracker.dispatchEvent(pageName, pageMap)
    }
}
