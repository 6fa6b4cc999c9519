package app.cleanup.appmanager.ui.listener

/** Told the status of a clean-up when it ends. */
fun interface ClearListener {
    fun onClear(status: Int)
}
