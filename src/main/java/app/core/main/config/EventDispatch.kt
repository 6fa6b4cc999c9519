package app.core.main.config

import app.cache.probe.EventTracker

/** Reports a flow event with its parameters through the app's event tracker. */
fun eventDispatch(name: String, params: Map<String, String>?) = EventTracker.dispatchEvent(name, params)
