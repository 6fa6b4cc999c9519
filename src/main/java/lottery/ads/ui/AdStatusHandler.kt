/*
 * Turns ad playback statuses into lottery reactions. A pause reports state to the animation
 * controller, and a completed ad spins the dial of the fragment reached through owner.owner. An
 * error shows a toast with the award error message, and every other status is ignored.
 */
package lottery.ads.ui

import android.app.Application
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import app.base.di.AppComponentHolder.baseAppComponent
import app.lottery.gold.AnimationController
import com.mc.cpyr.module_lottery.R
import com.mc.cpyr.module_lottery.mvvm.LotteryFragment
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import es.dmoral.toasty.Toasty
import es.dmoral.toasty.R as ToastyR

class AdStatusHandler(val owner: AwardStatusObserver<*>) : Function1<AdStatus, Unit> {
    override fun invoke(p1: AdStatus) {
        when (p1) {

            // A pause only reports state; the dial is left where it is.
            AdStatus.Paused -> {
                AnimationController.instance.reportState()
            }

            AdStatus.Completed -> {
                val fragment: LotteryFragment = owner.owner.`this$0`
                val prizeResult = fragment.prizeResult
                // With no stored prize result, a completed ad leaves the dial unmoved.
                if (prizeResult != null) {
                    // The prize's weight is passed as the index the dial rotates to.
                    fragment.rotateToIndex(
                        prizeResult.weight,
                        fragment.binding.layoutLottery.ivDial
                    )
                }
            }

            AdStatus.Error -> {
                val message = owner.owner.`this$0`.getString(R.string.get_award_err)
                // The message comes from the fragment's resources, but the toast is built with the
                // application context.
                val application: Application = baseAppComponent.application()
                // Info-style toast with the library's icon and colours
                Toasty.custom(
                    application,
                    message,
                    AppCompatResources.getDrawable(application, ToastyR.drawable.ic_info_outline_white_24dp),
                    ContextCompat.getColor(application, ToastyR.color.infoColor),
                    ContextCompat.getColor(application, ToastyR.color.defaultTextColor),
                    0,
                    true,
                    true
                ).show()
            }

            else -> {

            }
        }
    }

}
