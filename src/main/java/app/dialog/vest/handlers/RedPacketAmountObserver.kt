/*
 * Shows red-packet amounts from AnimationEvent updates in the dialog's tvAmount view, appending 元
 * and enlarging and coloring the amount itself. RedPacketDataBinder registers this observer, and
 * the observer reaches the dialog through that binder.
 */
package app.dialog.vest.handlers

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.Observer
import app.animation.lifecycle.driver.AnimationEvent
import com.mc.cpyr.lib_common.databinding.RedPacketDialogBinding
import ooOoOo00.oo0o0O0O.oooO0oO

class RedPacketAmountObserver(
    private val owner: RedPacketDataBinder
) : Observer<AnimationEvent> {
    override fun onChanged(it: AnimationEvent) {
        // Events without isUpdate are ignored and leave the current text in place.
        if (it.isUpdate) {
            val redPacketDialog = owner.dialog
            val textView = (redPacketDialog.binding as RedPacketDialogBinding).tvAmount

            val amount = it.tag

            val content = "${amount}元"

            val highLightContent = it.tag

            val highLightColor = Color.parseColor(oooO0oO.ooOooO(byteArrayOf(), 205))

            val spannableString = SpannableString(content)

            // Styling is skipped when tag is null or the parsed color equals 0, but the text is
            // still set.
            highLightContent?.takeIf {
                highLightColor != 0
            }?.let {
                // Because content begins with the tag, the match is at index 0. For example, a tag
                // of 1.5 gives 1.5元 and styles indices 0 to 3, leaving 元 plain.
                val startIndex = content.indexOf(it, 0, false).takeIf { index ->
                    index >= 0
                } ?: return@let

                // 53 is measured in dip because the second argument is true.
                val sizeSpan =
                    AbsoluteSizeSpan(53, true)

                spannableString.setSpan(
                    sizeSpan,
                    startIndex,
                    startIndex + it.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                spannableString.setSpan(
                    ForegroundColorSpan(highLightColor),
                    startIndex,
                    startIndex + it.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                it.length
            }

            textView.text = spannableString
        }
    }
}
