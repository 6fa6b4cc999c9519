/*
 * Process-wide Listener singleton that forwards every callback to one shared CompositeListener. It
 * catches any exception escaping that call and reports it to ErrorLogger with an empty message, so
 * the callback never throws to its caller.
 */
package app.ad.storage

import sdk.logging.ErrorLogger

object SafeCompositeListener : Listener {
    @JvmField
    val compositeListener = CompositeListener()

    override fun onEnabledChanged(enabled: Boolean) {
        try {
            compositeListener.onEnabledChanged(enabled)
        } catch (e: Exception) {
            ErrorLogger.report(e, "")
        }
    }

    override fun onRefresh() {
        try {
            compositeListener.onRefresh()
        } catch (e: Exception) {
            ErrorLogger.report(e, "")
        }
    }

    override fun onError(throwable: Throwable) {
        try {
            compositeListener.onError(throwable)
        } catch (e: Exception) {
            ErrorLogger.report(e, "")
        }
    }

    override fun onResume() {
        try {
            compositeListener.onResume()
        } catch (e: Exception) {
            ErrorLogger.report(e, "")
        }
    }

    override fun onStart() {
        try {
            compositeListener.onStart()
        } catch (e: Exception) {
            ErrorLogger.report(e, "")
        }
    }
}
