/*
 * Spins the lottery wheel when invoked. It first checks that UpdateScheduler is enabled and that
 * spins remain. It then maps the current poll slot to a lottery type by weight and starts a
 * rotation to that type's fixed angle. Otherwise it shows a Toasty warning or network-error toast
 * using the application context.
 */
package app.lottery.award.ui.handler

import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.mc.cpyr.module_lottery.mvvm.view.LotteryType
import com.mc.cpyr.module_lottery.mvvm.view.widgets.LotteryView
import ads.work.UpdateScheduler
import app.client.modules.lottery.R
import app.base.di.AppComponentHolder
import es.dmoral.toasty.Toasty
import codec.strings.StringDecoder
import es.dmoral.toasty.R as ToastyR

/**
 * Implements (Unit) -> Unit so an instance can be passed wherever a one-argument function callback
 * is expected.
 */
class LotteryRotateInvoker(val lotteryView: LotteryView) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        run {
            // When disabled, the spin is refused with the network-error toast below, whatever the
            // remaining count.
            if (UpdateScheduler.enabled) {
                // A zero or negative count shows the warning toast instead of spinning.
                if (lotteryView.remainingCount > 0) {
                    if (lotteryView.binding.hintView.visibility != View.VISIBLE) {
                        lotteryView.binding.hintView.visibility = View.GONE
                    }
                    // 指针旋转
                    var type: LotteryType = LotteryType.GOLD
                    // The current slot's start value is matched against each type's weight; the
                    // first match wins, and GOLD stays the type when none matches.
                    var weight = lotteryView.pollSettings.currentSlot().start
                    loop@ for (lotteryType in LotteryType.values()) {
                        if (lotteryType.weight == weight) {
                            type = lotteryType
                            break@loop
                        }
                    }
                    when (type) {
                        LotteryType.GOLD -> {
                            // 1710 is four full turns (1440) plus 270; the stored current rotation
                            // is the resting angle 270, not the accumulated 1710.
                            lotteryView.startRotate(type, lotteryView.currentRotation, 1710f)
                            lotteryView.currentRotation = 270f
                        }
                        LotteryType.SMALL_PACKET -> {
                            // Same scheme: 1755 = 1440 + 315, so the resting angle is 315.
                            lotteryView.startRotate(type, lotteryView.currentRotation, 1755f)
                            lotteryView.currentRotation = 315f
                        }
                        LotteryType.BIG_PACKET -> {
                            // 1620 = 1440 + 180, so the resting angle is 180.
                            lotteryView.startRotate(type, lotteryView.currentRotation, 1620f)
                            lotteryView.currentRotation = 180f
                        }
                        else -> {}
                    }
                } else {
                    // The message text comes from StringDecoder, and the toast uses the warning
                    // color with an error-outline icon.
                    val error = StringDecoder.decode(byteArrayOf(), 212)
                    val application = AppComponentHolder.baseAppComponent.getApplication()
                    // After the text, Toasty.custom takes the icon, tint color, text color and
                    // duration, then flags to show the icon and apply the tint.
                    Toasty.custom(
                        application,
                        error,
                        AppCompatResources.getDrawable(application, ToastyR.drawable.ic_error_outline_white_24dp),
                        ContextCompat.getColor(application, ToastyR.color.warningColor),
                        ContextCompat.getColor(application, ToastyR.color.defaultTextColor),
                        Toast.LENGTH_SHORT,
                        true,
                        true
                    ).show()
                }
            } else {
                // On the network-error path the application context is used, so no Activity is
                // needed to show the toast.
                val context: Context = AppComponentHolder.baseAppComponent.getApplication()
                Toasty.custom(
                    context,
                    context.getString(R.string.network_cnn_err),
                    AppCompatResources.getDrawable(context, ToastyR.drawable.ic_clear_white_24dp),
                    ContextCompat.getColor(context, ToastyR.color.errorColor),
                    ContextCompat.getColor(context, ToastyR.color.defaultTextColor),
                    Toast.LENGTH_SHORT,
                    true,
                    true
                ).show()
            }
        }
    }
}
