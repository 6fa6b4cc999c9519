package app.dialog.vest.handlers

import android.view.View
import app.cache.probe.EventTracker
import app.common.lib.core.databinding.WithdrawCashDialogBinding
import codec.strings.StringDecoder
import com.mc.cpyr.lib_common.dialog.vest.WithdrawCashDialog

class WithdrawCashCopyListener(
    private val dialog: WithdrawCashDialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        val content = StringDecoder.decode(
            byteArrayOf(), 171
        )

        val copyText =
            (dialog.getBinding() as WithdrawCashDialogBinding).button.text

        // The comparison result is not used further
        val isCopySuccess = content == (copyText)

        EventTracker.instance.track(
            StringDecoder.decode(
                byteArrayOf(), 66
            )
        )

        dialog.dismiss()
    }
}
