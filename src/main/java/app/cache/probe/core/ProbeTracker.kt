package app.cache.probe.core

/** The album dialog names the app's event tracker so. */
typealias ProbeTracker = app.cache.probe.EventTracker
