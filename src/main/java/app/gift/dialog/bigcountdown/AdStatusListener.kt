package app.gift.dialog.bigcountdown

import app.base.lib.core.stat.Speedup
import app.reward.tracking.EventTracker
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import ooOoOo00.oo0o0O0O.oooO0oO

class AdStatusListener(private val presenter: AppFileInfo) : (AdStatus) -> Unit {

    override fun invoke(adStatus: AdStatus) {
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
