/*
 * Handles clicks on the dialog's close button. A click is always logged, but only a cancelable
 * config records result code -2 and dismisses the dialog.
 */
package ad.dialog

import android.view.View
import app.crash.LogHelper
import codec.strings.StringDecoder

class DismissClickListener(private val dialog: AdDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        LogHelper.logDebug(
            StringDecoder.decode(byteArrayOf(), 213),
            StringDecoder.decode(byteArrayOf(), 68)
        )

        if (dialog.config.cancelable) {
            dialog.setResultCode(-2)
            dialog.dismissAllowingStateLoss()
        }
    }
}
