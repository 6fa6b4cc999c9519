package app.common.base.util.android.tools

import sdk.logging.ErrorLogger

/** A runnable whose failure is logged rather than thrown into the looper. */
abstract class SafeRunnable : Runnable {

    abstract fun safeRun()

    override fun run() {
        try {
            safeRun()
        } catch (e: Exception) {
            ErrorLogger.logException(e, "SafeRunnable")
        }
    }
}
