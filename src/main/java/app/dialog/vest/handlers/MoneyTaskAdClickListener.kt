/*
 * Handles a click on the money-task dialog's ad button by recording a tracking event and asking
 * AdLoader to load an ad named by oooO0oO.ooOooO, hosted in the dialog's childFragmentManager. The
 * callback then reacts to the ad's AdStatus. A dismissing click closes the dialog with result code
 * -2. A reward click tracks a second event and hands SourceEventHandler to AnimationController. A
 * plain dismiss shows an error toast.
 */
package app.dialog.vest.handlers

import android.app.Application
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.ContextCompat
import app.base.di.AppComponentHolder
import app.cache.probe.EventTracker
import app.common.lib.core.R
import ads.listener.AdLoader
import app.lottery.gold.AnimationController
import app.common.lib.core.databinding.LibcommonDialogMoneyTaskBinding as ApiResult
import codec.strings.StringDecoder
import com.mc.cpyr.lib_common.dialog.vest.MoneyTaskDialog
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import es.dmoral.toasty.R as ToastyR
import es.dmoral.toasty.Toasty
import ooOoOo00.oo0o0O0O.oooO0oO

/**
 * 获取收益弹窗类 - 广告按钮监听器
 */
class MoneyTaskAdClickListener(
    private val dialog: MoneyTaskDialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        EventTracker.instance.track(
            oooO0oO.ooOooO(
                byteArrayOf(), 69
            )
        )

        AdLoader.INSTANCE.loadAd(
            adName = oooO0oO.ooOooO(
                byteArrayOf(), 175
            ),
            manager = dialog.childFragmentManager
        ) {
            // The lambda receives each AdStatus the loader reports, and statuses other than the
            // three handled below are ignored.
            when (it) {
                AdStatus.CLICK_DISMISS -> {
                    // The result code is set before dismissing so it is already in place when the
                    // dialog closes, and dismissAllowingStateLoss does not throw if the dialog's
                    // state was already saved.
                    dialog.setResultCode(-2)
                    dialog.dismissAllowingStateLoss()
                }

                AdStatus.CLICK_REWARD -> {
                    EventTracker.instance.track(
                        StringDecoder.decode(
                            byteArrayOf(), 73
                        )
                    )

                    // SourceEventHandler is the callback here, so each Source it is given can log
                    // its own event.
                    AnimationController.instance.fetchSource(SourceEventHandler)
                }

                AdStatus.DISMISS -> {
                    val message = dialog.getString(R.string.get_award_err)
                    val closeButton: AppCompatImageButton = (dialog.binding as ApiResult).closeButton
                    val application: Application = AppComponentHolder.baseAppComponent.application()
                    // The toast uses the application context with Toasty's info icon and colors,
                    // duration 0 (Toast.LENGTH_SHORT), and the icon shown and tinted.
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

                else -> Unit

            }
        }
    }
}
