/*
 * On click, reads the withdrawCommit text from the dialog binding and compares it with a string
 * from StringDecoder. It then records a tracking event and dismisses the dialog.
 */
package app.dialog.vest.handlers

import android.view.View
import app.cache.probe.EventTracker
import com.mc.cpyr.lib_common.databinding.LibcommonDialogWithdrawCashBinding as WithdrawCashDialogBinding
import codec.strings.StringDecoder
import com.mc.cpyr.lib_common.dialog.vest.WithdrawCashDialog

class WithdrawCashCopyListener(
    private val dialog: WithdrawCashDialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        val content = StringDecoder.decode(
            byteArrayOf(), 171
        )

        // The binding is cast to the withdraw-cash binding type aliased above, and the cast throws
        // if the dialog holds a binding of another type.
        val copyText =
            (dialog.binding as WithdrawCashDialogBinding).withdrawCommit.text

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
