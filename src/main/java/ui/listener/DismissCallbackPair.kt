package ui.listener

import app.home.menu.config.Callback2
import app.widget.dialog.action.callback.PositiveDismissCallback

/**
 * Forwards positive and dismiss events to the matching optional callback with `true`.
 */
class DismissCallbackPair(
    val positiveCallback: Callback2<Any?>?,
    val dismissCallback: Callback2<Any?>?,
) : PositiveDismissCallback {
    override fun onPositive() {
        if (positiveCallback != null) {
            positiveCallback.accept(true)
        }
    }

    override fun onDismiss() {
        if (dismissCallback != null) {
            dismissCallback.accept(true)
        }
    }
}
