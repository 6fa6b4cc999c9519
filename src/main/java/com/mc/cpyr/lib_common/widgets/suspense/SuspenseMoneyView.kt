/*
 * Inflates the floating coin layout into itself, keeps the background image and the countdown text
 * view, and exposes the image's drawable through DrawableProvider. The init block starts an
 * endless animation on the view itself, because View.inflate with a root returns that root. The
 * animation goes -8, 8, -8 over 1500 ms after a random delay of 0 to 1000 ms, and clicks are
 * handed to a SuspenseMoneyClickListener built with this view. The attach and detach overrides tie
 * that animation to the window.
 */
package com.mc.cpyr.lib_common.widgets.suspense

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import codec.strings.TextBuilder
import com.mc.cpyr.lib_common.R
import app.lottery.gold.SharedElementAnim
import app.reward.goldui.suspense.SuspenseMoneyClickListener
import kotlin.random.Random

/**
 * 获取金币浮窗布局
 */
class SuspenseMoneyView @JvmOverloads constructor(
    context: Context,
) :
    ConstraintLayout(context, null, 0), SharedElementAnim.DrawableProvider {
    var money: String = o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 181)
    var positionTag = ""
    var listener: OnMoneyClickListener? = null
    private val moneyBg: AppCompatImageView
    private val countDownTv: AppCompatTextView
    var translationYAnim: ObjectAnimator? = null

    /**
     * Reads moneyBg on each call, so it gives the image's current drawable.
     */
    override val drawable: Drawable get() {
        return moneyBg.drawable
    }

    /**
     * Builds a fixed prefix followed by time and colors the first match of the time digits; for
     * example, time 12 makes a two-character span that starts where "12" first appears in the
     * whole string.
     */
    fun setCountDownGroup(time: Int) {
        val countDownStr =
            o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 81) + time + ""
        val selectStrs = arrayOf<String?>(
            "$time"
        )
        val color = Color.parseColor(o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 182))
        val spanTxt = SpannableString(countDownStr)
        // A parsed color of 0 leaves the text without any span.
        if (color != 0) {
            for (str in selectStrs) {
                if (str != null) {
                    val begin = countDownStr.indexOf(str)
                    // When there is no match the loop ends and the text stays uncolored.
                    if (begin < 0) {
                        break
                    }
                    TextBuilder.setColorSpan(
                        color,
                        spanTxt,
                        begin,
                        begin + str.length,
                        33
                    )
                }
            }
        }
        countDownTv.text = spanTxt
    }

    //点击接口回调
    interface OnMoneyClickListener {
        fun onMoneyClick(view: View?, money: String?, positionTag: String?, flag: Boolean)
    }

    init {
        val rootView = inflate(context, R.layout.libcommon_view_cornucopia_suspense_money, this)
        val moneyTv: AppCompatTextView = rootView.findViewById(R.id.viewMoneyTv)
        moneyBg = rootView.findViewById<AppCompatImageView>(
            R.id.viewMoneyBg
        )
        val countDownGroup: Group = rootView.findViewById(R.id.viewMoneyCountDownGroup)
        countDownTv = rootView.findViewById(R.id.viewMoneyCountDownTv)
        translationYAnim = ObjectAnimator.ofFloat(
            rootView,
            ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 66),
            -8f,
            8f,
            -8f
        )
        if (translationYAnim != null) {
            (translationYAnim as ObjectAnimator).setDuration(1500)
            (translationYAnim as ObjectAnimator).setRepeatCount(ValueAnimator.INFINITE)
            (translationYAnim as ObjectAnimator).setRepeatMode(ValueAnimator.RESTART)
            (translationYAnim as ObjectAnimator).setInterpolator(AccelerateDecelerateInterpolator())
            (translationYAnim as ObjectAnimator).setStartDelay((0L..1000L).random(Random))
            (translationYAnim as ObjectAnimator).start()
        }
        setOnClickListener(SuspenseMoneyClickListener(this))
    }

    // the endless float runs only while the view is in a window
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // init has already started the animator, so the first attach does nothing. After
        // onDetachedFromWindow cancels it, isStarted is false and it starts again. A null animator
        // is skipped too, since null == false is false.
        if (translationYAnim?.isStarted == false) translationYAnim?.start()
    }

    override fun onDetachedFromWindow() {
        // Cancelling before super stops the infinite repeat once the view leaves the window.
        translationYAnim?.cancel()
        super.onDetachedFromWindow()
    }
}
