/*
 * Handles ad load results for an AdDialog and updates the dialog to match each result. A result is
 * first logged. If the host activity is finishing or destroyed the dialog is dismissed and nothing
 * else happens. Otherwise the result goes to the dialog's resultCallback. Its status then drives
 * the UI: a loaded ad hides the spinner and arms the close button, showing clears the activity's
 * loading state, and dismissal or error detaches the callback and closes the dialog.
 */
package ad.dialog

import android.view.View
import app.base.loading.LoadingHost
import app.home.menu.config.Callback2
import ad.loader.core.entity.AdResult
import com.vellafen.api.biz.ad.entity.ad.AdStatus as AdState
import ad.slot.info.AdSlotInfo
import app.crash.LogHelper
import codec.strings.StringDecoder

class DialogStateHandler(private val dialog: AdDialog) : Callback2<AdResult<AdSlotInfo>> {

    override fun accept(value: AdResult<AdSlotInfo>) {
        val tag = StringDecoder.decode(byteArrayOf(), 41)
        // The message prefix is stored XOR-chained, each byte against the one before it
        val prefix = byteArrayOf()
        // The loop walks from index 5 down to 1, so each byte is XORed with its predecessor before
        // that predecessor changes. Byte 0 is then handled on its own, against the constant 86.
        var i = 5
        while (i >= 1) {
            prefix[i] = (prefix[i].toInt() xor prefix[i - 1].toInt()).toByte()
            i--
        }
        prefix[0] = (86 xor prefix[0].toInt()).toByte()
        LogHelper.logDebug(tag, String(prefix) + StringDecoder.decode(byteArrayOf(), 102) + value)

        val activity = dialog.activity
        // With a null activity both safe calls give false, so the result is still forwarded and
        // handled.
        if (activity?.isFinishing == true || activity?.isDestroyed == true) {
            dialog.dismissAllowingStateLoss()
            return
        }
        // 首先调用原始回调，让外部能够获取到 AdResult 结果
        dialog.resultCallback?.accept(value)
        when (value.status) {
            AdState.LOADED -> {
                val binding = dialog.binding
                binding.loadingView.visibility = View.GONE
                dialog.config.adLoaded = true
                // The close button is wired only after a load, so dismissing by click can't happen
                // before an ad is ready.
                binding.close.setOnClickListener(DismissClickListener(dialog))
            }

            AdState.SHOWING -> {
                if (activity is LoadingHost) {
                    activity.setLoading(false)
                }
            }

            AdState.DISMISS, AdState.ERROR -> {
                // Clearing the callback first stops any later result from being forwarded once the
                // dialog is closing.
                dialog.resultCallback = null
                dialog.dismissAllowingStateLoss()
            }

            else -> {
            }
        }
    }
}
