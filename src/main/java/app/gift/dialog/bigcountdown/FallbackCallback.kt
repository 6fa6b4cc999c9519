package app.gift.dialog.bigcountdown

import android.content.DialogInterface

/** The ad was closed: the dialog closes, the award taken. */
class FallbackCallback(private val fragment: AwardDialogFragment) : () -> Unit {
    override fun invoke() {
        fragment.setResultCode(DialogInterface.BUTTON_POSITIVE)
        fragment.dismissAllowingStateLoss()
    }
}
