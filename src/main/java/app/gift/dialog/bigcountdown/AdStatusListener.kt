/*
 * Maps AdStatus updates to tracking events, choosing by ordinal; statuses other than ordinals 3
 * and 4 do nothing.
 */
package app.gift.dialog.bigcountdown

import app.cache.probe.EventTracker as Speedup
import app.reward.tracking.EventTracker
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import ooOoOo00.oo0o0O0O.oooO0oO

class AdStatusListener(private val presenter: GiftBigDialogFragment) : (AdStatus) -> Unit {

    override fun invoke(adStatus: AdStatus) {
        // Branching on ordinal ties each case to AdStatus declaration order, so reordering that
        // enum changes which status fires these events.
        when (adStatus.ordinal) {
            3 -> {
                EventTracker.reportShow()
                Speedup.onEvent(oooO0oO.ooOooO(byteArrayOf(), 108))
            }
            4 -> {
                Speedup.onEvent(oooO0oO.ooOooO(byteArrayOf(), 20))
            }
        }

    }
}
