package app.module.popup.report

import app.cache.probe.EventTracker

/** The out-of-app windows' events, sent to the central tracker. */
object Reporter {

    @JvmStatic
    fun report(name: String, params: Map<String, String>) = EventTracker.track(name, params)

    @JvmStatic
    fun track(name: String) = EventTracker.trackEvent(name)
}
