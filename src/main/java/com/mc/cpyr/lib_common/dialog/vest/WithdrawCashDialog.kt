/*
 * Shows a routed dialog with a withdrawal amount, the app's name and a progress bar.
 * `onActivityCreated` reads the award and maximum from the fragment arguments into the two fields.
 * It builds a message around the maximum as a whole number and enlarges and colours that number
 * with spans. It then picks the commit label by comparing award to maximum, wires commit and close
 * to `dismiss`, and passes both amounts to the progress view.
 */
package com.mc.cpyr.lib_common.dialog.vest

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.ViewDataBinding

import com.alibaba.android.arouter.facade.annotation.Route

import com.appbase.lib.core.kit.base.DisplayUtils
import app.base.di.AppComponentHolder.baseAppComponent
import sdk.logging.ErrorLogger as Logger
import com.mc.cpyr.lib_common.databinding.LibcommonDialogWithdrawCashBinding
import app.gift.dialog.bigcountdown.BaseBindingDialog
import com.mc.cpyr.lib_common.ext.singleClick
import codec.strings.TextBuilder as TextHelpers
import codec.strings.StringDecoder as StringCodec

import me.adapt.screen.util.DensityUtils

import codec.strings.StringDecoder as StringCipher

@Route(path = "/cornucopia/fmt/withdraw")
class WithdrawCashDialog : BaseBindingDialog<ViewDataBinding>() {
    /**
     * The award read from the arguments; it is compared with `maxAmount` to pick the button label
     * and is also the progress value.
     */
    @JvmField
    var awardAmount = 0F
    /**
     * Ceiling for the progress view; it stays at `DEFAULT_VALUE` (0) until the arguments overwrite
     * it.
     */
    @JvmField
    var maxAmount = DEFAULT_VALUE.toFloat()

    /**
     * The view is inflated without attaching it; later code casts `binding` back to this concrete
     * type before touching views.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return LibcommonDialogWithdrawCashBinding.inflate(inflater, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Logger.d(StringCipher.decode(byteArrayOf(), 6))
        // 更新金额
        arguments?.apply {
            // With a null argument bundle, both fields keep their prior values; `Bundle.getFloat`
            // gives 0 for an absent key.
            awardAmount = getFloat(StringCodec.decode(byteArrayOf(), 9))
            maxAmount = getFloat(StringCodec.decode(byteArrayOf(), 222))
        }
        // `toInt` truncates toward zero, so a maximum of 12.9 shows as "12".
        var money = maxAmount.toInt().toString()
        val contentBuilder = StringBuilder()
        TextHelpers.appendDecodedWith(byteArrayOf(), 14, contentBuilder, money)
        val content = TextHelpers.appendDecodedToString(byteArrayOf(), 19, contentBuilder)
        val colorString = StringCipher.decode(byteArrayOf(), 225)
        val strColor = Color.parseColor(colorString)
        //设置金额的字体大小
        val ssbuilder: SpannableString = SpannableString(content);
        // A parsed colour of 0 (fully transparent black) skips all styling and leaves plain text.
        if (strColor != 0) {
            // `indexOf` returns -1 when the amount is absent, leaving the text unstyled. Otherwise
            // the spans cover `[start, start + money.length)`.
            val start = content.indexOf(money)
            if (start >= 0) {
                // `dip = true` makes 63 a density-independent size, so the number scales with the
                // screen.
                ssbuilder.setSpan(
                    AbsoluteSizeSpan(63, true), start, start + money.length
                ,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
                TextHelpers.setForegroundSpan(
                    strColor,
                    ssbuilder,
                    start,
                    start + money.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                val end = start + money.length
            }
        }
        (binding as LibcommonDialogWithdrawCashBinding).withdrawCategory.text = ssbuilder
        val attachmentBuilder = StringBuilder()
            .append(StringCipher.decode(byteArrayOf(), 184))
        // 读取应用名称，失败时为空字符串
        val appName = try {
            val packageManager: PackageManager = baseAppComponent.context().packageManager
            val packageInfo: PackageInfo =
                packageManager.getPackageInfo(baseAppComponent.context().packageName, 0)
            // An app label given as a literal string has `labelRes` 0; `getString` then throws,
            // and the catch yields an empty name.
            val labelRes = packageInfo.applicationInfo.labelRes
            baseAppComponent.context().resources.getString(labelRes)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        val applicationAttachment = TextHelpers.appendDecodedToString(
            byteArrayOf(), 92, attachmentBuilder.append(appName)
        )

        val tvAttachment: TextView = (binding as LibcommonDialogWithdrawCashBinding).tvAttachment

        tvAttachment.text = applicationAttachment

        // 显示提现按钮文字
        if (awardAmount >= maxAmount) {
            (binding as LibcommonDialogWithdrawCashBinding).withdrawCommit.text =
                StringCipher.decode(byteArrayOf(), 99)
        } else {
            (binding as LibcommonDialogWithdrawCashBinding).withdrawCommit.text =
                StringCipher.decode(byteArrayOf(), 16)
        }
        (binding as LibcommonDialogWithdrawCashBinding).withdrawCommit.singleClick(this)
        (binding as LibcommonDialogWithdrawCashBinding).withdrawCommit.setOnClickListener {
            dismiss()
        }
        (binding as LibcommonDialogWithdrawCashBinding).withdrawClose.setOnClickListener {
            dismiss()
        }

        (binding as LibcommonDialogWithdrawCashBinding).withdrawProgress.mMoney = awardAmount
        (binding as LibcommonDialogWithdrawCashBinding).withdrawProgress.mMax = maxAmount.toInt()

    }

    override fun getDialogBackground(): Drawable {
        return ColorDrawable(Color.TRANSPARENT)
    }

    /**
     * For example, a 2000 px screen at density 3 gives 2000 − 222 = 1778 px.
     */
    override fun getDialogHeight(): Int {
        return DisplayUtils.screenHeight() - DensityUtils.dp2px(
            baseAppComponent.context(),
            74
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Runs once when the class loads; the three decoded results are discarded.
         */
        init {
            StringCodec.decode(byteArrayOf(), 241)
            StringCipher.decode(byteArrayOf(), 154)
            StringCipher.decode(byteArrayOf(), 8)
        }
    }
}
