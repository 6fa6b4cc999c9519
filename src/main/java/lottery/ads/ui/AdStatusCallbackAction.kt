/*
 * Passes each ad status it receives straight on to the wrapped callback.
 */
package lottery.ads.ui

import com.vellafen.api.biz.ad.entity.ad.AdStatus

class AdStatusCallbackAction(
    private val callback: Function1<AdStatus, Unit>
) : Function1<AdStatus, Unit> {

    override fun invoke(status: AdStatus) {
        callback.invoke(status)
    }
}
