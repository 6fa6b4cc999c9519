package app.widget.dialog.action.callback

/** Told when a guide or dialog comes up (positive) and when it goes away (dismiss). */
interface PositiveDismissCallback {
    fun onPositive()

    fun onDismiss()
}
