package app.cache.probe.core

import app.storage.EventTracker

/** The album dialog's event tracker: events go to the app's tracker. */
class ProbeTracker private constructor() {
    fun onEvent(eventName: String) {
        EventTracker.trackEventDirect(eventName)
    }

    companion object {
        @JvmStatic
        val instance = ProbeTracker()
    }
}
