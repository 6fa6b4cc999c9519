/*
 * Turns ad reward outcomes into UI feedback. A successful reward reports state to the shared
 * AnimationController instance. A failed reward shows a short info-styled Toasty message, and
 * every other AdStatus is ignored. Because the class is itself a function of type (AdStatus) ->
 * Unit, an instance can be passed directly wherever a status callback is expected.
 */
package app.phrase.ui.counter

import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import app.base.di.AppComponentHolder
import app.lottery.gold.AnimationController
import com.mc.cpyr.module_phrase.R
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import es.dmoral.toasty.Toasty
import es.dmoral.toasty.R as ToastyR

class AdStatusHandler(
    private val holder: EsContentAdViewBinding
) : (AdStatus) -> Unit {

    override fun invoke(adStatus: AdStatus) {
        // The fragment is used only to resolve the failure message string from its resources.
        val f = holder.fragment
        when (adStatus) {
            AdStatus.ObtainRewardSuccess -> {
                AnimationController.instance.reportState()
            }

            AdStatus.ObtainRewardFail -> {
                val message = f.getString(R.string.get_award_err)
                // The toast, its icon and its colors all use the application context, while only
                // the text comes from the fragment.
                val application = AppComponentHolder.baseAppComponent.application()
                Toasty.custom(
                    application,
                    message, AppCompatResources.getDrawable(application, ToastyR.drawable.ic_info_outline_white_24dp),
                    ContextCompat.getColor(application, ToastyR.color.infoColor),
                    ContextCompat.getColor(application, ToastyR.color.defaultTextColor),
                    Toast.LENGTH_SHORT, true, true
                ).show()
            }

            else -> {}
        }

    }
}
