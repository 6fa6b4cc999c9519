/*
 * Shows a dialog that reads a start and a target amount from its arguments and renders them as
 * styled text. The title shows the start amount, enlarged and colored. The amount line highlights
 * the remaining difference and the whole-number target. The button text depends on whether privacy
 * consent was granted, and the progress view's range is set from the two amounts. onStop cancels
 * the progress animation, and the window is transparent with a height 74dp shorter than the
 * screen.
 */
package com.mc.cpyr.lib_common.dialog.vest

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import app.cache.probe.AppProxy as AppSettings
import app.cache.probe.AppProxy
import com.mc.cpyr.lib_common.effect.startZoomAnimation
import app.common.lib.core.databinding.LibcommonDialogMoneyTaskBinding
import app.gift.dialog.bigcountdown.BaseBindingDialog
import app.dialog.vest.handlers.MoneyTaskAdClickListener
import app.dialog.vest.handlers.MoneyTaskCloseListener
import Api.base.util.screen.FragmentAnim as AdConfig
import app.base.di.AppComponentHolder as ComponentHolder
import codec.strings.StringDecoder
import codec.strings.TextBuilder as TextHelper
import com.alibaba.android.arouter.facade.annotation.Route
import ooOoOo00.oo0o0O0O.oooO0oO
import java.util.Locale

@Route(path = "/libcommon/cornucopia/fm/video/dialog")
class MoneyTaskDialog : BaseBindingDialog<LibcommonDialogMoneyTaskBinding>() {
    /**
     * Both amounts stay 0f when arguments are null, and Bundle.getFloat returns 0f for a missing
     * key.
     */
    private var startMoney: Float = 0f
    private var targetMoney: Float = 0f

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): LibcommonDialogMoneyTaskBinding {
        return LibcommonDialogMoneyTaskBinding.inflate(inflater, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        arguments?.let {
            startMoney = it.getFloat(StringDecoder.decode(byteArrayOf(), 122))
            targetMoney = it.getFloat(oooO0oO.ooOooO(byteArrayOf(), 77))
        }

        AppProxy.logMessage(StringDecoder.decode(byteArrayOf(), 75))

        // 传入初始值
        val startMoneyStr = String.format(Locale.getDefault(), oooO0oO.ooOooO(byteArrayOf(), 182), startMoney)
        // titleText equals startMoneyStr, so indexOf returns 0 and the spans cover the whole
        // title.
        val titleText = startMoneyStr + ""
        val titleColor = Color.parseColor(oooO0oO.ooOooO(byteArrayOf(), 98))
        val titleSpannable = SpannableString(titleText)
        // Spans are skipped only when the parsed color is 0, which is fully transparent black.
        if (titleColor != 0) {
            val start = titleText.indexOf(startMoneyStr)
            if (start >= 0) {
                val end = startMoneyStr.length + start
                // The size is 63dp because dip is true, and flag 33 is
                // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
                titleSpannable.setSpan(AbsoluteSizeSpan(63, true), start, end, 33)
                TextHelper.setColorSpan(titleColor, titleSpannable, start, startMoneyStr.length + start, 33)
            }
        }
        binding.title.text = titleSpannable

        // Clamps a negative gap to zero. For example, start 3.5 with target 2 gives 0.
        val diffMoney = if (targetMoney >= startMoney) targetMoney - startMoney else 0f
        val diffMoneyStr = String.format(Locale.getDefault(), StringDecoder.decode(byteArrayOf(), 123), diffMoney)
        // toInt truncates, so a target of 9.8 is shown and highlighted as "9".
        val targetMoneyStr = targetMoney.toInt().toString()

        val builder = StringBuilder()
        TextHelper.appendDecoded(byteArrayOf(), 4, builder, diffMoneyStr)
        val needStr = builder.append(StringDecoder.decode(byteArrayOf(), 183)).append(targetMoneyStr).append('元')
            .toString()

        // 需要高亮的金额
        val highlights = arrayOf(diffMoneyStr, targetMoneyStr)
        val color2 = Color.parseColor(oooO0oO.ooOooO(byteArrayOf(), 153))
        val amountSpannable = SpannableString(needStr)
        if (color2 != 0) {
            // indexOf colors only the first occurrence of each key in needStr.
            for (key in highlights) {
                val start = needStr.indexOf(key)
                if (start < 0) {
                    // break, not continue, so if the difference is not found, the target is left
                    // uncolored too.
                    break
                }
                TextHelper.setColorSpan(color2, amountSpannable, start, key.length + start, 33)
            }
        }
        binding.amount.text = amountSpannable

        var buttonText = oooO0oO.ooOooO(byteArrayOf(), 131)
        // The extra decoded text is added only while privacy consent is not granted.
        if (!AppSettings.isPrivacyGranted()) {
            buttonText = TextHelper.appendDecodedAsString(byteArrayOf(), 242, StringBuilder(), buttonText)
        }
        binding.button.text = buttonText

        // 看广告
        binding.button.setOnClickListener(MoneyTaskAdClickListener(this))
        // 关闭
        binding.closeButton.setOnClickListener(MoneyTaskCloseListener(this))

        // The animation is bound to viewLifecycleOwner, so it follows the view's lifecycle.
        binding.button.startZoomAnimation(viewLifecycleOwner)
        // 设置进度范围
        binding.progress.mMoney = startMoney
        // The progress maximum is an Int, so a fractional target is truncated as in
        // targetMoneyStr.
        binding.progress.mMax = targetMoney.toInt()
    }

    override fun onStop() {
        super.onStop()
        // 停止进度动画
        binding.progress.animator?.cancel()
        // Clearing the reference after cancelling leaves no stopped animator held across stop and
        // restart.
        binding.progress.animator = null
    }

    override fun getWindowBackground(): Drawable {
        return ColorDrawable(Color.TRANSPARENT)
    }

    /**
     * 74dp is converted with the display density. At density 3, 222px is subtracted from the
     * screen height.
     */
    override fun getDialogHeight(): Int {
        val screenHeight = AdConfig.getScreenHeight()
        return screenHeight - (
            74 * ComponentHolder.baseAppComponent.application().resources.displayMetrics.density
        ).toInt()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val INITIAL_VALUE = 0

        /**
         * Runs once when the companion is initialized, and the returned values are discarded.
         */
        init {
            oooO0oO.ooOooO(byteArrayOf(), 14)
            StringDecoder.decode(byteArrayOf(), 153)
            StringDecoder.decode(byteArrayOf(), 42)
        }
    }
}
