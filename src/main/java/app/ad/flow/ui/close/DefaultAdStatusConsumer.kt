/*
 * Accepts every ad status and does nothing, serving as the fallback callback when none is
 * supplied.
 */
package app.ad.flow.ui.close

import app.home.menu.config.Callback2 as Callback
import com.vellafen.api.biz.ad.entity.ad.AdStatus

object DefaultAdStatusConsumer : Callback<AdStatus> {
    override fun accept(status: AdStatus) {
    }
}
