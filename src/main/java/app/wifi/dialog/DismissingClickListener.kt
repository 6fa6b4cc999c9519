/*
 * Forwards the click to the dialog's optional positive listener, then dismisses the dialog.
 */
package app.wifi.dialog

import android.view.View

class DismissingClickListener(val dialog: WifiDialogFragment2) : View.OnClickListener {
    override fun onClick(v: View) {
         dialog.positiveListener?.onClick(v)
         dialog.dismiss()
    }
}
