/*
 * Click handler that runs the dialog's optional negative listener, then dismisses the dialog.
 */
package app.wifi.dialog

import android.view.View

class DismissListener(
    val dialog: WifiDialogFragment2
) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.negativeListener?.onClick(v)

        dialog.dismiss()
    }
}
