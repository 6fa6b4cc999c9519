package app.gift.dialog.bigcountdown

import android.view.View

class CloseClickListener(private val fragment: GiftBigDialogFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.setResult(-2)
        fragment.dismissAllowingStateLoss()
    }
}
