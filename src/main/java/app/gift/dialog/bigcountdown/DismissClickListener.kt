/*
 * On click, records result code -2 on the dialog, then dismisses it with state loss allowed.
 */
package app.gift.dialog.bigcountdown

import android.view.View

class DismissClickListener(private val fragment: GiftBigDialogFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.setResultCode(-2)
        fragment.dismissAllowingStateLoss()
    }
}
