package app.gift.dialog.bigcountdown

import android.view.View

class DismissClickListener(private val fragment: AdTmplMediaVBinding) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.setResultCode(-2)
        fragment.dismissAllowingStateLoss()
    }
}
