package lottery.ads.ui

import com.vellafen.api.biz.ad.entity.ad.AdStatus

object AdStatusLogAction : Function1<AdStatus, Unit> {

    // The status is ignored.
    override fun invoke(status: AdStatus) {
    }

}
