package app.core.ui.base.events

/** Told each new state text with its record's id. */
interface StateReceiver {
    fun onStateChanged(text: String, stateId: Int)
}
