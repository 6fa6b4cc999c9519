package app.cache.probe

import sdk.logging.ErrorLogger

/** The central event tracker: every analytics event of the program passes here. */
object EventTracker {

    @JvmStatic
    val instance: EventTracker
        get() = this

    private val logger = ErrorLogger.create("EventTracker")

    /** The events tracked since start, newest last. */
    val events = mutableListOf<Pair<String, Map<String, Any?>>>()

    @JvmStatic
    fun trackEvent(name: String) {
        dispatchEvent(name, emptyMap())
    }

    @JvmStatic
    fun dispatchEvent(name: String, params: Map<String, Any?>) {
        synchronized(events) { events.add(name to params.toMap()) }
        logger.debug("event $name $params")
    }
}
