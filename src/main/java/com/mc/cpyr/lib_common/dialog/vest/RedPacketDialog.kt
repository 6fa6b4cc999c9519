/*
 * Shows an award dialog that reads an amount, a maximum and a count from its fragment arguments,
 * then fills the views of the binding made by createBinding. The title highlights the formatted
 * amount, a counter animates toward the maximum, and the maximum and count go to the progress
 * layout. onStop cancels that layout's animator. Every binding access casts to
 * RedPacketDialogBinding, which holds because createBinding always inflates that type.
 */
package com.mc.cpyr.lib_common.dialog.vest

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding

import com.alibaba.android.arouter.facade.annotation.Route

import com.mc.cpyr.lib_common.databinding.RedPacketDialogBinding
import app.gift.dialog.bigcountdown.BaseBindingDialog
import app.animation.lifecycle.driver.ValueAnimatorAnimation
import app.dialog.vest.handlers.RedPacketCloseListener
import app.dialog.vest.handlers.RedPacketDismissListener
import app.dialog.vest.handlers.RedPacketDataBinder
import com.mc.cpyr.lib_common.effect.startZoomAnimation
import com.mc.cpyr.lib_common.helper.money.format.MoneyFormatter
import app.base.di.AppComponentHolder
import Api.base.util.screen.FragmentAnim
import codec.strings.StringDecoder as StringCodec
import codec.strings.TextBuilder as StringConcat
import support.ui.size.util.DimensionUtils

import ooOoOo00.oo0o0O0O.oooO0oO

/**
 * ARouter registers this dialog under the path, so callers can open it by path instead of by
 * class.
 */
@Route(path = "/libcommon/cornucopia/fm/red_packet_award/dialog")
class RedPacketDialog : BaseBindingDialog<ViewDataBinding>() {

    @JvmField
    var awardAmount : Float = DEFAULT_ARG.toFloat()
    @JvmField
    var maxAmount : Float = DEFAULT_ARG.toFloat()
    @JvmField
    var redPacketCount : Int = DEFAULT_ARG

    companion object{
        /**
         * Zero is the "not given" marker: an awardAmount of 0 selects the plain title instead of
         * the highlighted one.
         */
        const val DEFAULT_ARG = 0
    }

    override fun createBinding(layoutInflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        // attachToRoot is false, so inflating only builds the view tree and does not add it to
        // container.
        return RedPacketDialogBinding.inflate(layoutInflater, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // 1、数据初始化
        arguments?.apply {
            // Each bundle key comes from a decode call at runtime; if arguments is null, all three
            // fields stay at 0.
            awardAmount = getFloat(StringCodec.decode(byteArrayOf(), 110))
            maxAmount = getFloat(oooO0oO.ooOooO(byteArrayOf(), 30))
            redPacketCount = getInt(StringCodec.decode(byteArrayOf(), 173))
        }

        // 2、头部title
        if (awardAmount == DEFAULT_ARG.toFloat()){
            (binding as RedPacketDialogBinding).title.text = StringCodec.decode(byteArrayOf(), 139)
        }else{
            val unitMoney = MoneyFormatter.getInstance().format(awardAmount)
            val titleText = StringConcat.appendAndBuild(byteArrayOf(), 226, StringBuilder(), unitMoney)
            val unitRawColor: Int = Color.parseColor(StringCodec.decode(byteArrayOf(), 93))
            val span: Spannable = SpannableString(titleText)
            // indexOf gives -1 when the formatted amount is not in the title, and the check below
            // then skips styling. Example: title "ab12.5" with amount "12.5" gives startIndex 2
            // and spans over 2 to 6.
            val startIndex = titleText.indexOf(unitMoney)
            // A parsed color of 0 (fully transparent) also skips both spans.
            if (unitRawColor != DEFAULT_ARG && startIndex >= 0) {
                // With the true flag, the size 15 is in dip, not pixels.
                span.setSpan(
                    AbsoluteSizeSpan(15,true), startIndex, startIndex + unitMoney.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                span.setSpan(
                    BackgroundColorSpan(unitRawColor), startIndex, startIndex + unitMoney.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            (binding as RedPacketDialogBinding).title.text = span
        }

        // 3、数字滚动
        ValueAnimatorAnimation(
            viewLifecycleOwner,
            RedPacketDataBinder(this)
        ).start((binding as RedPacketDialogBinding).countLabel, 1000L, 66.01f, maxAmount)


        // 4、副标书
        val totalContentText = StringConcat.build(byteArrayOf(), 25, StringBuilder().append('满').append(redPacketCount))

        (binding as RedPacketDialogBinding).totalView.text = totalContentText

        // 5、按钮点击
        (binding as RedPacketDialogBinding).confirmButton.text = oooO0oO.ooOooO(byteArrayOf(), 148)
        (binding as RedPacketDialogBinding).confirmButton.setOnClickListener(
            RedPacketCloseListener(this)
        )
        (binding as RedPacketDialogBinding).closeButton.setOnClickListener(
            RedPacketDismissListener(this)
        )
        (binding as RedPacketDialogBinding).confirmButton.startZoomAnimation(this)
        (binding as RedPacketDialogBinding).progressLayout.mMoney = maxAmount
        (binding as RedPacketDialogBinding).progressLayout.mMax = redPacketCount

    }
    override fun onStop() {
        super.onStop()

        // The animator is cancelled and then cleared, so a later stop finds null and the safe call
        // does nothing.
        val cashProgressLayout = (binding as RedPacketDialogBinding).progressLayout
        cashProgressLayout.animator?.cancel()
        cashProgressLayout.animator = null
    }

    override fun createBackground(): Drawable {
        // A transparent window background lets the dialog layout draw its own shape.
        return ColorDrawable(Color.TRANSPARENT)
    }

    override fun getHeightOffset(): Int {
        // Screen height minus 74dp converted to pixels; on a 2000px screen at density 3 this is
        // 2000 - 222 = 1778.
        return FragmentAnim.getScreenHeight() - DimensionUtils.dpToPx(AppComponentHolder.baseAppComponent.application(), 74)
    }

    /**
     * Only the base class cleanup runs here; the progress animator is already handled in onStop.
     */
    override fun onDestroyView() {
        super.onDestroyView()

    }

}
